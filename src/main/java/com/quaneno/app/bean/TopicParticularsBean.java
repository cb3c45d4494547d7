/*
 * Holds a code, a message and one nested detail record of string fields; Lombok's @Data gives each
 * level accessors, equals, hashCode and toString.
 */
package com.quaneno.app.bean;

import lombok.Data;

@Data
public class TopicParticularsBean {

    private String code;
    private String msg;
    private mData data;


    @Data
    public static class mData {

        private mDetail detail;

        @Data
        public static class mDetail {
            /**
             * Counts such as read_num are kept as Strings, so callers must parse them.
             */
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
            private String conversation_follow;
            private String picture;
        }
    }
}
