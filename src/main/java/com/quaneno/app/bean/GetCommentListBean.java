/*
 * Plain data holder for a comment-list result: a code and message, then a data object whose list
 * holds comments, each nesting its author's user record; Lombok generates getters, setters,
 * equals, hashCode and toString on every level.
 */
package com.quaneno.app.bean;

import java.util.List;

@lombok.Data
public class GetCommentListBean {

    private String code;
    private String msg;
    private mData data;

    @lombok.Data
    public static class mData {
        /**
         * Stays null until set, so callers should check it before iterating.
         */
        private List<mComment_list> comment_list;

        @lombok.Data
        public static class mComment_list {

            private String id;
            private String uid;
            private String data_type;
            private String data_id;
            private String parent_comment_id;
            private String comment;
            private String created_at;
            private mUser_Info user_info;
            /**
             * Counts and flags such as this and is_friend are Strings, so numeric or boolean use
             * needs parsing.
             */
            private String son_comment_number;

            @lombok.Data
            public static class mUser_Info {

                private String id;
                private String name;
                private String avatar;
                private String telephone;
                private String company_name;
                private String company_position;
                private String is_friend;
            }
        }
    }
}
