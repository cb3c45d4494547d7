/*
 * Holds a response with code, msg and a nested index profile of string fields, with accessors
 * generated by Lombok's @Data at each level.
 */
package com.quaneno.app.bean;

import lombok.Data;

@Data
public class MyHomeBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private mIndex index;

        @Data
        public static class mIndex {
            private String id;
            private String avatar;
            private String company_name;
            private String company_position;
            /**
             * Score is a string, so comparisons or arithmetic need parsing first.
             */
            private String score;
            private String name;
            private String friend;
            private String authentication_res;
            private String telephone;
            private String is_member;
        }
    }
}
