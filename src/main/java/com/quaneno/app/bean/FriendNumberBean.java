/*
 * Holds a friend-list response of code, message and a list of friends; each friend built from a
 * name gets its pinyin from Cn2Spell plus an upper-case index letter ("#" outside A-Z), and
 * compareTo orders by that letter group, then pinyin.
 */
package com.quaneno.app.bean;

import com.quaneno.app.util.Cn2Spell;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

@lombok.Data
public class FriendNumberBean {

    @Getter
    private String code;
    @Getter
    private String msg;
    @Getter
    private mData data;

    @lombok.Data
    @ToString
    public static class mData {
        @Getter
        private List<mFriend_list> friend_list;

        @lombok.Data
        @EqualsAndHashCode
        public static class mFriend_list {

            @Getter
            private String id;
            @Getter
            private String name;
            @Getter
            private String avatar;
            @Getter
            private String telephone;

            @Getter
            private String pinyin;
            @Getter
            private String firstLetter;
            @Getter
            private String letters;

            /**
             * The pinyin must be non-empty, since substring(0, 1) throws on an empty string.
             */
            public mFriend_list(String name) {
                this.name = name;
                this.pinyin = Cn2Spell.getPinYin(name);
                this.firstLetter = this.pinyin.substring(0, 1).toUpperCase();
                // E.g. pinyin "wang" gives "W", while "3d" gives "3", which fails the match and
                // becomes "#".
                if (!this.firstLetter.matches("[A-Z]")) {
                    this.firstLetter = "#";
                }
            }

            // Entries whose first letter is not A-Z ("#") sort after all others
            public int compareTo(@NonNull mFriend_list another) {
                if (another == null) throw new NullPointerException("another");
                // With exactly one side "#", that side sorts last: "#" against "Z" returns 1, the
                // reverse returns -1.
                if (this.firstLetter.equals("#") && !another.getFirstLetter().equals("#")) {
                    return 1;
                }

                if (!this.firstLetter.equals("#") && another.getFirstLetter().equals("#")) {
                    return -1;
                }

                // Both or neither are "#", so pinyin decides, ignoring case: "li" before "Liu" is
                // negative.
                return this.pinyin.compareToIgnoreCase(another.getPinyin());
            }
        }
    }
}
