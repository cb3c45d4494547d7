/*
 * Holds a response with code, msg and nested data carrying a list of cooperation entries whose
 * fields are all strings. Lombok's @Data generates accessors, equals, hashCode and toString at
 * each level, so entries are reached through getData().getUser_coordination_list().
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class MyCooperateListBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        /**
         * Left uninitialized, so it stays null until set; no empty list is supplied.
         */
        private List<mUser_coordination_list> user_coordination_list;

        @Data
        public static class mUser_coordination_list {
            private String id;
            private String uid;
            private String name;
            private String avatar;
            private String company_name;
            private String company_position;
            private String poster;
            private String title;
            private String introduction;
            private String demand;
            private String begin;
            private String end;
            private String city_id;
            private String industry;
            /**
             * Counts such as read_num and msg_num are strings, so arithmetic needs parsing first.
             */
            private String read_num;
            private String msg_num;
            private String authentication_res;
            private String is_friend;
        }
    }
}
