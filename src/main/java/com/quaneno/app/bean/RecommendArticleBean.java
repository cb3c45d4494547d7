/*
 * Holds a code, a message and a nested data part whose list carries article entries with author
 * details, all as Strings; Lombok's @Data generates accessors, equals, hashCode and toString for
 * each level.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class RecommendArticleBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        /**
         * The list has no initializer, so it stays null until set; Lombok names its accessors
         * getUser_article_list and setUser_article_list.
         */
        private List<mUser_article_list> user_article_list;

        @Data
        public static class mUser_article_list {

            private String id;
            private String uid;
            private String title;
            private String content;
            private String poster;
            private String name;
            private String avatar;
            private String company_name;
            private String content_profile;
            private String company_position;
            private String authentication_res;
        }
    }
}
