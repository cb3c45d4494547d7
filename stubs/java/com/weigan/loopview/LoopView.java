// Stand-in for com.weigan.loopview.LoopView (the LoopView library is not served): a vertical
// wheel of text items. It holds the items and the selected index, draws the selected item large
// and dark in the middle with its neighbours fainter above and below, lets the user drag it one
// row per item height (wrapping around unless setNotLoop was called), and tells the listener the
// new index when a drag settles or setCurrentPosition is called.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    /** Rows visible at once: the selected one in the middle and two on each side. */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selectedItem;
    private int initPosition;
    private boolean loop = true;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float textSizePx;

    private float downY;
    private int downIndex;
    private boolean dragging;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(Color.parseColor("#333333"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#AAAAAA"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        setTextSize(16);
    }

    /** Replaces the items; the selection goes back to the initial position (clamped to range). */
    public void setItems(List<String> newItems) {
        items.clear();
        if (newItems != null) items.addAll(newItems);
        selectedItem = clamp(initPosition);
        requestLayout();
        invalidate();
    }

    public List<String> getItems() {
        return new ArrayList<>(items);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Index of the selected item (0 when there are no items). */
    public int getSelectedItem() {
        return selectedItem;
    }

    /** Index selected whenever items are set; also selects it now, without telling the listener. */
    public void setInitPosition(int position) {
        initPosition = Math.max(0, position);
        selectedItem = clamp(initPosition);
        invalidate();
    }

    /** Selects index position (clamped to range) and tells the listener, as a user pick would. */
    public void setCurrentPosition(int position) {
        if (items.isEmpty()) return;
        selectedItem = clamp(position);
        invalidate();
        notifySelected();
    }

    /** Stops the wheel wrapping from its last item to its first and back. */
    public void setNotLoop() {
        loop = false;
    }

    /** Text size of the items in sp. */
    public void setTextSize(float sizeSp) {
        if (sizeSp <= 0) return;
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSizePx * 1.1f);
        outerPaint.setTextSize(textSizePx);
        requestLayout();
        invalidate();
    }

    private int clamp(int position) {
        if (items.isEmpty()) return 0;
        return Math.max(0, Math.min(items.size() - 1, position));
    }

    private int rowHeight() {
        return (int) (textSizePx * 2.2f);
    }

    private void notifySelected() {
        if (listener != null && !items.isEmpty()) listener.onItemSelected(selectedItem);
    }

    /** Index offset rows from the selected one, or -1 when that row is empty (no wrap). */
    private int indexAt(int offset) {
        int n = items.size();
        if (n == 0) return -1;
        int i = selectedItem + offset;
        if (loop) return ((i % n) + n) % n;
        return (i < 0 || i >= n) ? -1 : i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String s : items) widest = Math.max(widest, centerPaint.measureText(s == null ? "" : s));
        int wantW = (int) widest + getPaddingLeft() + getPaddingRight() + (int) textSizePx * 2;
        int wantH = rowHeight() * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int row = rowHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(0, cy - row / 2f, getWidth(), cy - row / 2f, linePaint);
        canvas.drawLine(0, cy + row / 2f, getWidth(), cy + row / 2f, linePaint);
        int half = VISIBLE_ROWS / 2;
        for (int off = -half; off <= half; off++) {
            int idx = indexAt(off);
            if (idx < 0) continue;
            String text = items.get(idx);
            if (text == null) text = "";
            Paint p = off == 0 ? centerPaint : outerPaint;
            float baseline = cy + off * row - (p.descent() + p.ascent()) / 2f;
            canvas.drawText(text, cx, baseline, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downIndex = selectedItem;
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Dragging up brings later items to the middle.
                    int rows = Math.round((downY - event.getY()) / rowHeight());
                    int target = downIndex + rows;
                    selectedItem = loop ? indexFromRaw(target) : clamp(target);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    float dy = downY - event.getY();
                    if (Math.abs(dy) < rowHeight() / 2f) {
                        // A tap above or below the middle row moves one step that way.
                        float fromCenter = event.getY() - getHeight() / 2f;
                        if (Math.abs(fromCenter) > rowHeight() / 2f) {
                            int target = selectedItem + (int) Math.signum(fromCenter)
                                    * Math.min(VISIBLE_ROWS / 2,
                                    Math.round(Math.abs(fromCenter) / rowHeight()));
                            selectedItem = loop ? indexFromRaw(target) : clamp(target);
                            invalidate();
                        }
                    }
                    if (selectedItem != downIndex) notifySelected();
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private int indexFromRaw(int raw) {
        int n = items.size();
        return ((raw % n) + n) % n;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
