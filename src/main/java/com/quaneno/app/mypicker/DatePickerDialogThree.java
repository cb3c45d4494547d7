/*
 * A bottom-anchored year-month-day picker with a latest allowed date. The Builder fills a
 * DateWheels that has a day wheel, and create gives it to a new dialog and installs the wheels and
 * buttons. getSelectedDate reads back from the same object.
 */
package com.quaneno.app.mypicker;

import android.app.Dialog;
import android.content.Context;

/**
 * 选择日期对话框：年、月、日滚轮，最晚日期受限。
 * 确定回调 onDateSelected([年, 月, 日])，月、日从 1 起；取消（按钮、返回键、点外面）回调 onCancel()。
 */
public class DatePickerDialogThree extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    private DateWheels wheels;

    private DatePickerDialogThree(Context context) {
        super(context);
    }

    /** 当前滚轮上选中的 [年, 月, 日] */
    public int[] getSelectedDate() {
        return wheels.selected();
    }

    public static class Builder {
        private final Context context;
        /**
         * With the day wheel on, selections carry three entries.
         */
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
            // The value is stored as an index, so preselecting 2020 means passing 2019. Left
            // unset, the year defaults to today's.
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

        /** 可选的最晚年 */
        public Builder setMaxYear(int maxYear) {
            wheels.maxYear = maxYear;
            return this;
        }

        /** 可选的最晚月（1-12） */
        public Builder setMaxMonth(int maxMonth) {
            wheels.maxMonth = maxMonth;
            return this;
        }

        /** 可选的最晚日 */
        public Builder setMaxDay(int maxDay) {
            // Together with the max year and month, values of 2024, 6 and 15 make 15 June 2024 the
            // last selectable day. A day past the month's length is clamped to that length.
            wheels.maxDay = maxDay;
            return this;
        }

        public DatePickerDialogThree create() {
            final DatePickerDialogThree dialog = new DatePickerDialogThree(context);
            dialog.wheels = wheels;
            final OnDateSelectedListener l = listener;
            // Bounds are resolved and the view is built inside install, so setters called after
            // create do not change the wheels shown.
            wheels.install(dialog, "选择日期", l == null ? null : l::onDateSelected, l == null ? null : l::onCancel);
            return dialog;
        }
    }
}
