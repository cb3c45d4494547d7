/*
 * Models a response made of a code, a message and a data object wrapping a list of comment
 * entries; Lombok @Data generates accessors, equals, hashCode and toString at each nesting level.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class SecondCommentListBean {
    private String code;
    private String msg;
    private mData data;
    @Data
    public static class mData {
        private List<mComment_list> comment_list;
        @Data
        public static class mComment_list {
            private String id;
            private String uid;
            private String data_type;
            private String data_id;
            /**
             * Ids and flags alike are Strings, so callers compare or parse text themselves.
             */
            private String parent_comment_id;
            private String comment;
            private String status;
            private String name;
            private String company_name;
            private String avatar;
            private String company_position;
            private String authentication_res;
            private String to_uid;
            private String to_name;
            private String is_friend;
        }
    }
}
