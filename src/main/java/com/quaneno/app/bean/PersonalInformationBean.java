/*
 * Holds a nested, all-String model of a personal profile reply: a code and msg wrapper around a
 * data object that groups user details, content counts, and lists of education, work, sign-in and
 * card-verification entries. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for every class here, so renaming a field also renames its accessors.
 */
package com.quaneno.app.bean;

import java.util.List;

/**
 * Personal profile response: user info, content statistics, education and work history,
 * sign-in records and card verification records.
 */
@lombok.Data
public class PersonalInformationBean {

    /**
     * Kept as a String, so any status check compares text rather than numbers.
     */
    private String code;
    private String msg;
    /**
     * Has no initializer, so it stays null until set.
     */
    private mData data;

    @lombok.Data
    public static class mData {
        /**
         * Because this is a String, not a boolean, Lombok names its accessors getIs_friend() and
         * setIs_friend().
         */
        private String is_friend;
        private mUser_info user_info;
        private mUgc_statistics ugc_statistics;
        /**
         * None of these lists are initialized, so each is null rather than empty until assigned,
         * and callers must check before iterating.
         */
        private List<mEducation_list> education_list;
        private List<mWork_list> work_list;
        private List<mSign_in_info> sign_in_info;
        private List<mCard_verify_info> card_verify_info;

        @lombok.Data
        public static class mUser_info {
            private String id;
            private String name;
            private String avatar;
            private String telephone;
            private String profile;
            private String labels;
            private String hometown;
            private String hometown_name;
            private String birthday;
            private String location;
            private String location_name;
            private String sex;
            private String account_type;
            /**
             * Membership times are stored as raw text and never parsed here.
             */
            private String membership_start_time;
            private String membership_end_time;
            private String card_verify;
            private String score;
            private String profession_score;
            private String provider;
            private String need;
            private String status;
            private String company;
            private String position;
        }

        @lombok.Data
        public static class mUgc_statistics {
            /**
             * Counts arrive as text; summing them requires parsing each one first.
             */
            private String evaluate_count;
            private String dynamic_count;
            private String cooperation_count;
            private String article_count;
            private String activity_count;

        }

        @lombok.Data
        public static class mEducation_list {

            private String id;
            private String uid;
            private String begin;
            private String end;
            private String name;
            private String major;
            private String education;

        }

        @lombok.Data
        public static class mWork_list {

            private String id;
            private String uid;
            private String begin;
            private String end;
            private String name;
            private String industry;
            private String position;
            private String product;
            private String profile;

        }

        @lombok.Data
        public static class mSign_in_info {

            private String id;
            private String uid;
            private String log_at;

        }

        @lombok.Data
        public static class mCard_verify_info {

            private String uid;
            private String audit_uid;
            /**
             * Audit status is free text, and no allowed values are defined in this class.
             */
            private String audit_status;
            private String audit_at;

        }

    }
}
