/*
 * Holds a personal details response as plain data: a code and msg with a data payload that groups
 * a homepage profile, a set of user data values, and lists of work and education entries. Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString for the outer and each
 * nested class, and every leaf field is a String.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * 个人详情 bean
 */

@Data
public class PersonageMessageBean {

    private String code;
    private String msg;
    /**
     * Left null until set, like every field here, since none has an initializer.
     */
    private mData data;


    @Data
    public static class mData {

        private mPersonal_homepage personal_homepage;
        private mUser_data user_data;
        /**
         * Either list may be null rather than empty when never set, so callers should check before
         * iterating.
         */
        private List<mOthers_work_experience_list> others_work_experience_list;
        private List<mOthers_education_experience_details> others_education_experience_details;

        @Data
        public static class mPersonal_homepage {

            private String name;
            private String avatar;
            private String telephone;
            private String location;
            private String birthday;
            private String score;
            private String company_name;
            private String company_position;
            private String sex;
            private String authentication_res;
            private String labels;
            private String profile;
            /**
             * Kept as a String, not a boolean; no values are checked here.
             */
            private String is_friend;
        }

        @Data
        public static class mUser_data {

            private String evaluate;
            private String dynamic;
            private String coordination;
            private String article;
            private String conversation;
        }

        @Data
        public static class mOthers_work_experience_list {

            private String id;
            private String uid;
            private String company_name;
            private String post;
            /**
             * Start and end times are free strings, so no format or ordering between them is
             * enforced.
             */
            private String start_time;
            private String end_time;
            private String content;
        }

        @Data
        public static class mOthers_education_experience_details {

            private String id;
            private String uid;
            private String education;
            private String school;
            private String start_time;
            private String end_time;
            private String content;
            private String major;
        }
    }
}
