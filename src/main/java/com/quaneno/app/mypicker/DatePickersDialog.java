/*
 * A bottom-anchored year-month-day picker bounded by an earliest date. The Builder's setters fill
 * the min fields of a DateWheels, and create attaches it to a new dialog and installs the wheels
 * and buttons. getSelectedDate reads the wheels back.
 */
package com.quaneno.app.mypicker;

import android.app.Dialog;
import android.content.Context;

/**
 * 选择日期对话框：年、月、日滚轮，最早日期受限。
 * 确定回调 onDateSelected([年, 月, 日])，月、日从 1 起；取消（按钮、返回键、点外面）回调 onCancel()。
 */
public class DatePickersDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    private DateWheels wheels;

    private DatePickersDialog(Context context) {
        super(context);
    }

    /** 当前滚轮上选中的 [年, 月, 日] */
    public int[] getSelectedDate() {
        return wheels.selected();
    }

    public static class Builder {
        private final Context context;
        private final DateWheels wheels = new DateWheels(true);
        private OnDateSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /** 选中的年，按索引给（年-1） */
        public Builder setSelectYear(int selectYear) {
            wheels.selectYear = selectYear;
            return this;
        }

        /** 选中的月，按索引给（月-1） */
        public Builder setSelectMonth(int selectMonth) {
            wheels.selectMonth = selectMonth;
            return this;
        }

        /** 选中的日，按索引给（日-1） */
        public Builder setSelectDay(int selectDay) {
            wheels.selectDay = selectDay;
            return this;
        }

        /** 可选的最早年 */
        public Builder setMinYear(int minYear) {
            // This also moves the default latest year. With no max set, the last year listed is
            // the later of this and today's year, plus 30; for example, 2000 with today in 2024
            // gives 2054.
            wheels.minYear = minYear;
            return this;
        }

        /** 可选的最早月（1-12） */
        public Builder setMinMonth(int minMonth) {
            wheels.minMonth = minMonth;
            return this;
        }

        /** 可选的最早日 */
        public Builder setMinDay(int minDay) {
            // With a min year of 2000 and a min month of 3, a value of 10 makes 10 March 2000 the
            // first selectable day. A preselection before that day is moved up to it.
            wheels.minDay = minDay;
            return this;
        }

        public DatePickersDialog create() {
            final DatePickersDialog dialog = new DatePickersDialog(context);
            dialog.wheels = wheels;
            final OnDateSelectedListener l = listener;
            // Setters must come before this call, since install resolves the range and builds the
            // wheels immediately.
            wheels.install(dialog, "选择日期", l == null ? null : l::onDateSelected, l == null ? null : l::onCancel);
            return dialog;
        }
    }
}
