/*
 * Shared engine for the three date dialogs. The Builders write the select, min and max fields, and
 * install calls resolve to turn them into inclusive bounds and a starting date, then fills the
 * wheels. Changing the year rebuilds the month list, which in turn rebuilds the day list, so each
 * narrower wheel stays within the bounds of the wider choice. selected reads the wheel positions
 * back, offset by the first value each wheel lists.
 */
package com.quaneno.app.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quaneno.app.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年/月/日三个滚轮的公共部分，三个日期选择对话框共用。
 * <p>
 * select 值按"索引"给出（调用方传 值-1），即年 = selectYear+1，月 = selectMonth+1，日 = selectDay+1；
 * 没给的部分取今天。min/max 是真实的年、月(1-12)、日，限定可选范围：年轮只列出
 * [最小年, 最大年]，到了边界年份月轮、边界月份日轮也相应截短；日数跟着当月天数走。
 */
final class DateWheels {

    /**
     * The first year when no minimum is given, unless a smaller maximum year pulls it lower.
     */
    static final int DEFAULT_MIN_YEAR = 1900;
    /**
     * With no maximum, years run this many past the later of today's year and the first year.
     */
    static final int DEFAULT_YEAR_SPAN = 30;

    /** 调用方给的索引/边界，-1 或 0 表示没给 */
    int selectYear = -1, selectMonth = -1, selectDay = -1;
    int minYear, minMonth, minDay;
    int maxYear, maxMonth, maxDay;

    private final boolean withDay;

    /**
     * Resolved inclusive bounds, with lo never after hi once resolve returns.
     */
    private int loY, loM, loD, hiY, hiM, hiD;
    private int year, month, day;
    /**
     * The first month and day listed on their wheels; a wheel index plus this value gives the real
     * month or day.
     */
    private int monthStart, dayStart;

    private LoopView yearView, monthView, dayView;

    DateWheels(boolean withDay) {
        this.withDay = withDay;
    }

    static int daysInMonth(int year, int month) {
        switch (month) {
            case 2:
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    /**
     * Packs a date into one ordered number, so 2024, 6, 15 gives 20240615. Comparing keys then
     * compares dates, as long as month and day stay below 100.
     */
    private static long key(int y, int m, int d) {
        return y * 10000L + m * 100L + d;
    }

    /** 算出边界和初始选中的日期 */
    private void resolve() {
        Calendar today = Calendar.getInstance();
        int ty = today.get(Calendar.YEAR);
        int tm = today.get(Calendar.MONTH) + 1;
        int td = today.get(Calendar.DAY_OF_MONTH);

        // With no min and a max year of 1850, the first year is 1850; with neither set, it is
        // 1900.
        loY = minYear > 0 ? minYear : Math.min(DEFAULT_MIN_YEAR, maxYear > 0 ? maxYear : DEFAULT_MIN_YEAR);
        loM = minMonth > 0 ? clamp(minMonth, 1, 12) : 1;
        loD = minDay > 0 ? clamp(minDay, 1, daysInMonth(loY, loM)) : 1;
        hiY = maxYear > 0 ? maxYear : Math.max(ty, loY) + DEFAULT_YEAR_SPAN;
        hiM = maxMonth > 0 ? clamp(maxMonth, 1, 12) : 12;
        hiD = maxDay > 0 ? clamp(maxDay, 1, daysInMonth(hiY, hiM)) : daysInMonth(hiY, hiM);
        // Without a day wheel only whole months count, so the day bounds span the full month.
        if (!withDay) {
            loD = 1;
            hiD = daysInMonth(hiY, hiM);
        }
        // A maximum before the minimum collapses the range onto the minimum date, leaving a single
        // choice.
        if (key(hiY, hiM, hiD) < key(loY, loM, loD)) {
            hiY = loY;
            hiM = loM;
            hiD = loD;
        }

        // Select values are indexes, so 2019 means 2020, and -1 falls back to today. The year is
        // not clamped here; the checks below pull it into range.
        year = selectYear >= 0 ? selectYear + 1 : ty;
        month = clamp(selectMonth >= 0 ? selectMonth + 1 : tm, 1, 12);
        day = clamp(selectDay >= 0 ? selectDay + 1 : td, 1, daysInMonth(year, month));
        if (!withDay) day = 1;
        if (key(year, month, day) < key(loY, loM, loD)) {
            year = loY;
            month = loM;
            day = loD;
        } else if (key(year, month, withDay ? day : 1) > key(hiY, hiM, hiD)) {
            year = hiY;
            month = hiM;
            day = withDay ? hiD : 1;
        }
    }

    /** 确定时收到选中的日期（同 selected()） */
    interface OnConfirm {
        void onConfirm(int[] dates);
    }

    /**
     * 建好对话框内容（滚轮、确定、取消），装进 dialog，并接好回调（可为 null）：
     * 确定按钮 → onConfirm(选中的日期)，取消按钮、返回键、点外面 → onCancel；按钮先回调再关闭对话框。
     */
    void install(final Dialog dialog, String title, final OnConfirm onConfirm, final Runnable onCancel) {
        Context context = dialog.getContext();
        // Must run before the wheels are filled, since the year list and every offset come from
        // the resolved bounds.
        resolve();
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        ((TextView) content.findViewById(R.id.date_picker_title)).setText(title);
        yearView = (LoopView) content.findViewById(R.id.date_picker_year);
        monthView = (LoopView) content.findViewById(R.id.date_picker_month);
        dayView = (LoopView) content.findViewById(R.id.date_picker_day);
        yearView.setNotLoop();
        monthView.setNotLoop();
        dayView.setNotLoop();
        dayView.setVisibility(withDay ? View.VISIBLE : View.GONE);

        List<String> years = new ArrayList<>();
        for (int y = loY; y <= hiY; y++) years.add(y + "年");
        yearView.setInitPosition(year - loY);
        yearView.setItems(years);
        rebuildMonths();

        yearView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                year = loY + index;
                rebuildMonths();
            }
        });
        monthView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                month = monthStart + index;
                rebuildDays();
            }
        });
        dayView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                day = dayStart + index;
            }
        });

        content.findViewById(R.id.date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() 不会触发下面的 OnCancelListener，这里直接回调
                if (onCancel != null) onCancel.run();
                // The back key and an outside touch cancel the dialog instead, and reach onCancel
                // through the listener set below.
                dialog.dismiss();
            }
        });
        content.findViewById(R.id.date_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirm != null) onConfirm.onConfirm(selected());
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (onCancel != null) onCancel.run();
            }
        });

        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void rebuildMonths() {
        monthStart = year == loY ? loM : 1;
        int end = year == hiY ? hiM : 12;
        monthStart = Math.min(monthStart, end);
        // An earlier month is pulled in; for example, January becomes March on moving to a first
        // year that starts in March. This keeps the wheel position inside its list.
        month = clamp(month, monthStart, end);
        List<String> months = new ArrayList<>();
        for (int m = monthStart; m <= end; m++) months.add(m + "月");
        monthView.setInitPosition(month - monthStart);
        monthView.setItems(months);
        rebuildDays();
    }

    private void rebuildDays() {
        if (!withDay) return;
        int end = daysInMonth(year, month);
        // Only the final month of the final year is cut at the last day. Other months list their
        // full length, such as 28 or 29 for February.
        if (year == hiY && month == hiM) end = Math.min(end, hiD);
        dayStart = (year == loY && month == loM) ? loD : 1;
        dayStart = Math.min(dayStart, end);
        // Keeps the chosen day valid after a month change; for example, 31 becomes 30 on switching
        // to April.
        day = clamp(day, dayStart, end);
        List<String> days = new ArrayList<>();
        for (int d = dayStart; d <= end; d++) days.add(d + "日");
        dayView.setInitPosition(day - dayStart);
        dayView.setItems(days);
    }

    /** 当前选中的 [年, 月] 或 [年, 月, 日]（月、日从 1 起） */
    int[] selected() {
        // Reads wheel positions, not the year, month and day fields, so it depends on monthStart
        // and dayStart matching the last rebuild.
        int y = loY + yearView.getSelectedItem();
        int m = monthStart + monthView.getSelectedItem();
        if (!withDay) return new int[]{y, m};
        int d = dayStart + dayView.getSelectedItem();
        return new int[]{y, m, d};
    }
}
