// Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.SmartRefreshLayout
// (not served): a container holding one content view (a list) that starts a refresh when the user
// pulls down past a threshold while the content is at its top, or when autoRefresh() is called.
// A refresh calls OnRefreshListener.onRefresh(this) and keeps a header strip ("正在刷新…") above the
// content until finishRefresh is called.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private boolean enableOverScrollBounce = true;
    private boolean disableContentWhenRefresh = false;
    private boolean disableContentWhenLoading = false;
    private boolean enableAutoLoadmore = true;

    private boolean refreshing;
    private boolean lastRefreshSuccess = true;

    /** Height of the header strip shown while refreshing, and the pull distance that starts one. */
    private final int headerHeight;
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downY;
    private boolean dragging;
    /** Current downward offset of the content (pull distance or the header height). */
    private float offset;

    private final Runnable finishNow = new Runnable() {
        @Override
        public void run() {
            endRefresh();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    // ---- settings -------------------------------------------------------------------------

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enabled) {
        enableAutoLoadmore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    // ---- refresh state --------------------------------------------------------------------

    /**
     * Starts a refresh as a pull would: marks the layout refreshing, shows the header and calls
     * onRefresh(this) on the listener. Returns false (and does nothing) if one is already running.
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        setOffset(headerHeight);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    /** Ends the running refresh after delayed ms (at once when 0 or less) and hides the header. */
    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        lastRefreshSuccess = success;
        removeCallbacks(finishNow);
        if (delayed <= 0) {
            endRefresh();
        } else {
            postDelayed(finishNow, delayed);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    /** Whether the last finished refresh was reported as a success. */
    public boolean isLastRefreshSuccess() {
        return lastRefreshSuccess;
    }

    private void endRefresh() {
        refreshing = false;
        setOffset(0);
    }

    // ---- pulling --------------------------------------------------------------------------

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean contentCanScrollUp() {
        View c = content();
        return c != null && c.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While refreshing, touches on the content are swallowed when so configured.
        if (refreshing && disableContentWhenRefresh) return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ev.getY() - downY > touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = !refreshing && !contentCanScrollUp();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Resistance: the content follows half of the finger's travel.
                    setOffset(Math.max(0f, (ev.getY() - downY) / 2f));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean farEnough = offset >= headerHeight
                            && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (farEnough) {
                        autoRefresh();
                    } else {
                        setOffset(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setOffset(float value) {
        offset = value;
        View c = content();
        if (c != null) c.setTranslationY(value);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset > 0) {
            String text = refreshing ? "正在刷新…" : (offset >= headerHeight ? "释放立即刷新" : "下拉可以刷新");
            float y = Math.min(offset, headerHeight) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(finishNow);
        super.onDetachedFromWindow();
    }
}
