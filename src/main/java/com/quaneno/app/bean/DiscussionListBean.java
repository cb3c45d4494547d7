/*
 * Holds a code and msg string plus a data object wrapping a list of discussion_data entries, each
 * a flat record of string fields; Lombok @Data generates accessors, equals, hashCode and toString
 * for each class.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class DiscussionListBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {

        private List<mDiscussion_data> discussion_data;

        @Data
        public static class mDiscussion_data {

            private String id;
            private String uid;
            private String authentication_res;
            private String content;
            private String company_name;
            private String company_position;
            private String name;
            private String conversation_id;
            private String avatar;
            /**
             * The count fields are Strings, so callers must parse them before doing arithmetic.
             */
            private String forwarding_num;
            private String thumb_num;
            private String discuss;
            private String friend;
        }
    }
}
