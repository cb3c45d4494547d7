/*
 * Holds a result code, a message and a list of comments, each carrying its own list of nested
 * entries; every value is a String, and Lombok's @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class ArticleCommentListBean {

    private String code;
    private String msg;
    /**
     * Left null until set, like every field here, so callers should check it before reading the
     * comment list.
     */
    private mData data;


    @Data
    public static class mData {
        private List<mComment_list> comment_list;


        @Data
        public  static class mComment_list {

            private String id;
            private String uid;
            private String data_type;
            private String data_id;
            private String parent_comment_id;
            private String comment;
            private String status;
            private String name;
            private String company_name;
            private String avatar;
            private String company_position;
            private String authentication_res;
            /**
             * Nested entries repeat most of the comment's fields rather than referring back to it.
             */
            private List<mData_info> data_info;


            @Data
            public static class mData_info {

                private String id;
                private String uid;
                private String data_type;
                private String data_id;
                private String parent_comment_id;
                private String comment;
                private String status;
                private String name;
                private String company_name;
                private String company_position;
                private String avatar;
                /**
                 * to_uid and to_name exist only on nested entries, not on top-level comments.
                 */
                private String to_uid;
                private String to_name;
                private String authentication_res;

            }
        }
    }
}
