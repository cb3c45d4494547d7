/*
 * Holds a code, a msg and a data holder with a list of conversation entries made only of String
 * fields. Lombok generates the accessors, equals, hashCode and toString at each level.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MyTopicBean {

    private String code;
    private String msg;
    private mData data;

    @lombok.Data
    @ToString
    public static class mData {

        /**
         * Starts as null and nothing here fills it, so readers must check for null before
         * iterating.
         */
        private List<mUser_conversation_list> user_conversation_list;

        @lombok.Data
        @ToString
        public static class mUser_conversation_list {

            private String id;
            private String uid;
            private String title;
            private String content;
            private String logo;
            private String name;
            private String company_name;
            private String avatar;
            private String company_position;
            private String authentication_res;
            private String read_num;
            private String discuss;
        }
    }
}
