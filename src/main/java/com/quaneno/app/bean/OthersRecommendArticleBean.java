/*
 * Holds a code, a message and a data object whose list carries recommended articles, each article
 * a record of plain strings; Lombok @Data gives all three classes getters, setters, equals,
 * hashCode and toString.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class OthersRecommendArticleBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        /**
         * Stays null until set, since no empty list is created by default.
         */
        private List<mOthers_user_article_list> others_user_article_list;//推荐的文章

        @Data
        public static class mOthers_user_article_list {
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
