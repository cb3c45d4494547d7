package com.quaneno.app.util;

import android.text.TextUtils;

import java.util.List;

/**
 * String helpers of the app (the Apache commons-lang3 StringUtils is a different class).
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Joins the items with "," and no spaces, e.g. [3, 7, 9] gives "3,7,9"; the receivers split the
     * value on ",". A null or empty list gives "".
     */
    public static String listToString(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * The parts that are neither null nor empty, joined with the separator: ("A", null, "B") with
     * " · " gives "A · B", and a lone part is given without it.
     */
    public static String joinPresent(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
