/*
 * Holds a code, a message and a data object whose list carries conversation entries, each a record
 * of plain strings; Lombok @Data gives every class getters, setters, equals, hashCode and
 * toString.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class OthersTopicBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        /**
         * Static nesting lets entries be created without an outer instance; the list stays null
         * until assigned.
         */
        private List<mOthers_user_conversation_list> others_user_conversation_list;

        @Data
        public static class mOthers_user_conversation_list {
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
