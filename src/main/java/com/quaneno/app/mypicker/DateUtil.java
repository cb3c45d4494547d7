/*
 * Date helpers for the pickers: today's year, today's date as "yyyy-MM-dd", and splitting such a
 * string into year, month and day with today's values filling the gaps.
 */
package com.quaneno.app.mypicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具：给日期选择器提供今天的日期和 "yyyy-MM-dd" 字符串的拆分。
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * 把 "yyyy-MM-dd"（也接受 "yyyy-MM"，日按 1 算）拆成 [年, 月(1-12), 日]。
     * 拆不开的部分按今天补上。
     */
    public static List<Integer> getDateForString(String date) {
        Calendar today = Calendar.getInstance();
        int[] parts = {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        if (date != null) {
            String[] fields = date.trim().split("-");
            // A two-field string sets the day to 1 before parsing, so "2023-07" gives [2023, 7,
            // 1]. With one field, the month and day stay today's.
            if (fields.length == 2) parts[2] = 1;
            for (int i = 0; i < fields.length && i < 3; i++) {
                try {
                    // Each field parses on its own, so "x-05-09" keeps today's year but takes 5
                    // and 9. Values are not range-checked.
                    parts[i] = Integer.parseInt(fields[i].trim());
                } catch (NumberFormatException ignored) {
                    // keep today's value for this field
                }
            }
        }
        List<Integer> list = new ArrayList<>(3);
        for (int p : parts) list.add(p);
        return list;
    }

    /** 当前年份 */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 今天，格式 "yyyy-MM-dd" */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
