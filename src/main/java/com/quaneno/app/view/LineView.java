/*
 * The setters copy labels and values into private lists and call invalidate. onDraw then takes the
 * y ceiling from getYMax, sizes the plot rectangle from the padding and the width of the ceiling's
 * label, and draws the scale, the axes, the x labels, the polyline and its dots. Points are spaced
 * evenly across the plot, and pointCount decides how many entries of each list are used. The
 * getters return copies, so callers cannot change the drawn data.
 */
package com.quaneno.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of one series (the 7-day influence): x labels under the axis, a y scale with grid
 * lines on the left, and the polyline through the values with a dot on each point.
 * The y scale runs from 0 to a round number at or above the largest value.
 */
public class LineView extends View {

    /**
     * Four intervals, so five labels from 0 to yMax, e.g. 0, 25, 50, 75, 100 for a yMax of 100.
     */
    private static final int GRID_LINES = 4;

    private final List<String> xValues = new ArrayList<>();
    private final List<Float> yValues = new ArrayList<>();

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw and reset before the polyline is built.
     */
    private final Path path = new Path();

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        axisPaint.setColor(Color.parseColor("#999999"));
        axisPaint.setStrokeWidth(dp(1));
        gridPaint.setColor(Color.parseColor("#EEEEEE"));
        gridPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#4D7FFF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        pointPaint.setColor(Color.parseColor("#4D7FFF"));
        pointPaint.setStyle(Paint.Style.FILL);
    }

    /** Labels of the x axis, one per point, left to right. */
    public void setXValues(List<String> values) {
        xValues.clear();
        if (values != null) {
            xValues.addAll(values);
        }
        invalidate();
    }

    /** Values of the points, left to right; null entries count as 0. */
    public void setYValues(List<Float> values) {
        yValues.clear();
        if (values != null) {
            for (Float v : values) {
                yValues.add(v == null ? 0f : v);
            }
        }
        invalidate();
    }

    public List<String> getXValues() {
        return new ArrayList<>(xValues);
    }

    public List<Float> getYValues() {
        return new ArrayList<>(yValues);
    }

    /** Top of the y scale: the smallest of 1, 2, 5 times a power of ten that reaches the largest value (at least 10). */
    public float getYMax() {
        // Starts at 0, so negative values never lower the ceiling.
        float max = 0f;
        for (float v : yValues) {
            max = Math.max(max, v);
        }
        // An empty, all-negative or small series (largest value 10 or less) gets the scale 0 to
        // 10.
        if (max <= 10f) {
            return 10f;
        }
        // Worked example: max 37 gives log10 ≈ 1.57, floor 1, pow 10; the candidates are 10, 20
        // and 50, and 50 is the first ≥ 37, so yMax is 50. Max 100 gives pow 100, and step 1
        // already reaches it.
        double pow = Math.pow(10, Math.floor(Math.log10(max)));
        for (double step : new double[]{1, 2, 5, 10}) {
            if (step * pow >= max) {
                return (float) (step * pow);
            }
        }
        return (float) (10 * pow);
    }

    /** Number of points drawn: as many as both lists have (the labels alone if there are no values). */
    private int pointCount() {
        // With no values, one position is laid out per label and only the labels are drawn.
        if (yValues.isEmpty()) {
            return xValues.size();
        }
        // With no labels, every value is drawn; otherwise the shorter list limits the count, e.g.
        // 7 labels and 5 values give 5 points.
        return xValues.isEmpty() ? yValues.size() : Math.min(xValues.size(), yValues.size());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content the view asks for 320×200 dp; resolveSize honours exact and at-most
        // specs.
        int width = resolveSize((int) dp(320), widthMeasureSpec);
        int height = resolveSize((int) dp(200), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float yMax = getYMax();
        String maxLabel = formatValue(yMax);
        // The left margin fits the ceiling's label, the widest on the scale, plus an 8 dp gap.
        float left = getPaddingLeft() + textPaint.measureText(maxLabel) + dp(8);
        float right = getWidth() - getPaddingRight() - dp(12);
        float top = getPaddingTop() + dp(12);
        // Leaves one line of x labels plus 10 dp below the axis.
        float bottom = getHeight() - getPaddingBottom() - textPaint.getTextSize() - dp(10);
        // A view too small for a plot area draws nothing at all.
        if (right <= left || bottom <= top) {
            return;
        }

        // y scale and grid
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= GRID_LINES; i++) {
            // i = 0 is the bottom axis, which gets no grid line because the axis covers it; i = 4
            // is the top.
            float y = bottom - (bottom - top) * i / GRID_LINES;
            if (i > 0) {
                canvas.drawLine(left, y, right, y, gridPaint);
            }
            // Labels are right-aligned 4 dp left of the axis and lowered by a third of the text
            // size so they sit about centred on their line.
            canvas.drawText(formatValue(yMax * i / GRID_LINES), left - dp(4),
                    y + textPaint.getTextSize() / 3f, textPaint);
        }
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        int count = pointCount();
        if (count == 0) {
            return;
        }
        // Points span the plot minus 8 dp at each side, and a single point is centred. E.g. a 300
        // px plot with 7 points at 1 px per dp gives stepX = (300 − 16) / 6 ≈ 47.3.
        float stepX = count > 1 ? (right - left - dp(16)) / (count - 1) : 0f;
        float startX = count > 1 ? left + dp(8) : (left + right) / 2f;

        // x labels
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Labels stop at the shorter of count and the label list; null labels draw as empty text.
        for (int i = 0; i < count && i < xValues.size(); i++) {
            String label = xValues.get(i) == null ? "" : xValues.get(i);
            canvas.drawText(label, startX + stepX * i, bottom + dp(6) + textPaint.getTextSize(), textPaint);
        }

        // the polyline and its points
        if (yValues.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < count; i++) {
            float x = startX + stepX * i;
            // Negative values are drawn on the axis; since yMax is at least every value, no point
            // rises above top.
            float y = bottom - (bottom - top) * Math.max(0f, yValues.get(i)) / yMax;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        // The dots are drawn after the path so they sit on top of the line.
        for (int i = 0; i < count; i++) {
            float x = startX + stepX * i;
            float y = bottom - (bottom - top) * Math.max(0f, yValues.get(i)) / yMax;
            canvas.drawCircle(x, y, dp(3), pointPaint);
        }
    }

    private static String formatValue(float v) {
        // Whole values print without decimals (50 gives "50"), others with one decimal (12.5 gives
        // "12.5").
        if (v == Math.round(v)) {
            return String.valueOf(Math.round(v));
        }
        return String.format(java.util.Locale.US, "%.1f", v);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
