/*
 * Draws the 27 entries of LETTERS in equal-height cells filling the padded height and highlights
 * the selected one. onTouchEvent maps the finger's y to a cell with indexAt, stores it in selected
 * and redraws. The callback fires only when the cell changes during a press, and lifting or
 * cancelling clears the highlight.
 */
package com.quaneno.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index bar (A–Z and #) drawn top to bottom. Touching or sliding over it reports the letter
 * under the finger once per change through {@link ISideBarSelectCallBack}.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Given the index into LETTERS and the letter at that index.
     */
    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ISideBarSelectCallBack callBack;
    /** Index of the letter being touched, or -1. */
    private int selected = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // Each letter gets height/27 px, e.g. 540 px of padded height gives 20 px cells.
        float cell = height / (float) LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the text vertically in the cell: ascent is negative, so −(ascent + descent) / 2
        // puts the baseline below the cell's middle.
        float baselineOffset = cell / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#4D7FFF") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == selected);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + cell * i + baselineOffset, paint);
        }
    }

    /** The letter index at y (view coordinates), clamped to the bar. */
    int indexAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            // With no height there is no cell; the touch handler then ignores the event.
            return -1;
        }
        // Worked example: padded height 540, paddingTop 0 and y = 130 give 130 / 540 × 27 = 6.5,
        // which truncates to 6 ("G"). Positions above or below the bar clamp to the ends, so a
        // drag past the edges keeps reporting "A" or "#".
        int index = (int) ((y - getPaddingTop()) / height * LETTERS.length);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = indexAt(event.getY());
                // Repeats of the same cell during a drag are skipped, so each change is reported
                // once.
                if (index >= 0 && index != selected) {
                    selected = index;
                    invalidate();
                    if (callBack != null) {
                        callBack.onSelectStr(index, LETTERS[index]);
                    }
                }
                // Returning true on DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting lets the next press report even the same letter again.
                selected = -1;
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a release, not a cancel, counts as a click, so accessibility click
                    // handling matches the touch handling.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
