/*
 * Keeps the field's length after an edit at or below maxLength by accepting, trimming or refusing
 * the inserted text.
 */
package com.quaneno.app.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入框最多输入 maxLength 个字符，超出的部分被截掉
 */
public class MaxTextLengthFilter implements InputFilter {
    private final int maxLength;

    public MaxTextLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 替换掉 dest[dstart, dend) 之后剩下的可用长度
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= end - start) {
            return null; // 全部保留
        }
        // E.g. maxLength 10 and a dest of 8 chars with nothing selected: inserting "xyz" gives
        // keep = 2, so only "xy" is inserted.
        int cut = start + keep;
        // 不把一个代理对拆成两半
        if (Character.isHighSurrogate(source.charAt(cut - 1))) {
            // Cutting right after a high surrogate would split its pair, so the cut moves back one
            // char; if that leaves nothing, nothing is inserted.
            cut--;
            if (cut == start) {
                return "";
            }
        }
        return source.subSequence(start, cut);
    }
}
