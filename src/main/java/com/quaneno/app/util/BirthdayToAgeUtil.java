package com.quaneno.app.util;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Age from a birthday. The birthday is saved by CompilePersonlActivity as "yyyy-MM-dd"; "yyyy-MM",
 * "yyyy", and "." "/" or 年月日 as separators are read too.
 */
public class BirthdayToAgeUtil {

    private static final Pattern DATE = Pattern.compile("^\\s*(\\d{4})(?:\\D+(\\d{1,2}))?(?:\\D+(\\d{1,2}))?");

    private BirthdayToAgeUtil() {
    }

    /**
     * Whole years between the birthday and today, as a String ("0" for a birthday not yet reached).
     * Gives "" when the text holds no date.
     */
    public static String BirthdayToAge(String birthday) {
        if (birthday == null) {
            return "";
        }
        Matcher m = DATE.matcher(birthday);
        if (!m.find()) {
            return "";
        }
        int year = Integer.parseInt(m.group(1));
        int month = m.group(2) == null ? 1 : Integer.parseInt(m.group(2));
        int day = m.group(3) == null ? 1 : Integer.parseInt(m.group(3));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        int nowDay = now.get(Calendar.DAY_OF_MONTH);
        int age = nowYear - year;
        if (nowMonth < month || (nowMonth == month && nowDay < day)) {
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }
}
