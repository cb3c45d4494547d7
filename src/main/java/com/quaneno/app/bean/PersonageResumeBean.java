/*
 * Holds a three-level response: a code and msg at the top, a data wrapper, and inside it one
 * my_dateil record of profile fields. Lombok's @Data generates getters, setters, equals, hashCode
 * and toString for each level.
 */
package com.quaneno.app.bean;

import lombok.Data;

/**
 * 个人简历bean类
 */
@Data
public class PersonageResumeBean {

    private String   code;
    private String   msg;
    /**
     * Stays null until set, so callers reaching my_dateil must check both data and my_dateil.
     */
    private mData    data;

    @Data
    public static class mData {

        private mMy_dateil my_dateil;

        @Data
        public static class mMy_dateil {

            /**
             * Every field, including scores, verification flags and timestamps, is kept as a
             * String, so any numeric or date parsing falls to the reader.
             */
            private String id;
            private String name;
            private String profile;
            private String slogan;
            private String labels;
            private String card;
            private String avatar;
            private String telephone_prefix;
            private String telephone;
            private String hometown;
            private String location;
            private String birthday;
            private String sex;
            private String password;
            private String account_type;
            private String membership_start_time;
            private String membership_end_time;
            private String card_verify;
            private String id_verify;
            private String score;
            private String profession_score;
            private String provider;
            private String need;
            private String easemob_uid;
            private String role_ids;
            private String power_ids;
            private String industry;
            private String company_name;
            private String company_position;
            private String status;
            private String deleted_at;
            private String created_at;
            private String updated_at;
            private String openid;
            private String ranking;
            private String yunxin_token;
            private String yunxin_accid;
            private String start_end;

        }
    }
}
