package com.quaneno.app.util;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A sort spelling for names, used to index friends by first letter (A–Z, else "#").
 * <p>
 * No pinyin dictionary is bundled, so this is not full pinyin: each Chinese character is replaced
 * by the initial letter of its reading, and Latin letters and digits are kept as they are.
 * The initial comes from the GB2312 code of the character: the 3755 first-level GB2312 characters
 * (the common ones) are ordered by pinyin, so the first character of each initial's block marks its
 * start. A few common surnames with another reading as a surname, or outside that level, are looked
 * up in a small table when they open the name. Any other character (rare Chinese, symbols, spaces)
 * is dropped, and a name that leaves nothing gives "#".
 */
public class Cn2Spell {

    /** First character of each initial's block in the first level of GB2312, in code order. */
    private static final String BLOCK_STARTS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    /** The initial of each block (no pinyin syllable starts with i, u or v). */
    private static final String BLOCK_LETTERS = "abcdefghjklmnopqrstwxyz";
    /** Last code of the first level of GB2312. */
    private static final int LEVEL1_END = 0xD7F9;

    /** Surnames read differently from their common reading, or outside the first level. */
    private static final Map<Character, Character> SURNAMES = new HashMap<>();

    static {
        SURNAMES.put('单', 's'); // Shan
        SURNAMES.put('区', 'o'); // Ou
        SURNAMES.put('仇', 'q'); // Qiu
        SURNAMES.put('解', 'x'); // Xie
        SURNAMES.put('查', 'z'); // Zha
        SURNAMES.put('翟', 'z'); // Zhai
        SURNAMES.put('尉', 'y'); // Yuchi
        SURNAMES.put('闫', 'y'); // Yan
        SURNAMES.put('覃', 'q'); // Qin
    }

    private static int[] blockCodes;

    private Cn2Spell() {
    }

    /**
     * The sort spelling of {@code name}: "张三" gives "zs", "Tom李" gives "Toml", "" or null gives "#".
     * The first character of the result decides the index letter.
     */
    public static String getPinYin(String name) {
        if (name == null) {
            return "#";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
                continue;
            }
            Character letter = sb.length() == 0 ? SURNAMES.get(c) : null;
            if (letter == null) {
                letter = initialOf(c);
            }
            if (letter != null) {
                sb.append(letter.charValue());
            }
        }
        return sb.length() == 0 ? "#" : sb.toString();
    }

    /** The initial of a first-level GB2312 character, else null. */
    private static Character initialOf(char c) {
        if (c < 0x4E00 || c > 0x9FA5) {
            return null;
        }
        int code = gbCode(c);
        int[] starts = blockCodes();
        if (code < 0 || starts == null || code < starts[0] || code > LEVEL1_END) {
            return null;
        }
        int block = 0;
        while (block + 1 < starts.length && code >= starts[block + 1]) {
            block++;
        }
        return BLOCK_LETTERS.charAt(block);
    }

    private static synchronized int[] blockCodes() {
        if (blockCodes == null) {
            int[] codes = new int[BLOCK_STARTS.length()];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = gbCode(BLOCK_STARTS.charAt(i));
                if (codes[i] < 0) {
                    return null;
                }
            }
            blockCodes = codes;
        }
        return blockCodes;
    }

    /** The two-byte GBK (= GB2312 for these characters) code of {@code c}, or -1. */
    private static int gbCode(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GBK");
            if (bytes.length != 2) {
                return -1;
            }
            return ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        } catch (UnsupportedEncodingException | RuntimeException e) {
            return -1;
        }
    }
}
