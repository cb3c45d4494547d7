/*
 * Holds a code and msg string plus a data object that wraps a list of records made entirely of
 * string fields. Lombok's @Data supplies each level's accessors.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class MyIssueBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {

        /**
         * Null until set, since the field has no initializer and Lombok adds none.
         */
        private List<mConversation_list> conversation_list;

        @Data
        public static class mConversation_list {

            private String id;
            private String uid;
            private String title;
            private String content;
            private String logo;
            private String read_num;
            private String name;
            private String company_name;
            private String avatar;
            private String company_position;
            private String discuss;
        }
    }
}
