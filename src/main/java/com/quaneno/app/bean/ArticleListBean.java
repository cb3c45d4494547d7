/*
 * Holds a response made of a status code, a message and a nested list of articles, with every
 * article field kept as a String; Lombok generates accessors, equals, hashCode and toString for
 * each of the three nested levels.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class ArticleListBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    @ToString
    public static class mData {

    private List<mArticle_list> article_list;

        @Data
        @ToString
        public static class mArticle_list {

        private String id;
        private String poster;
        private String name;
        private String avatar;
        private String content;
        private String company_name;
        private String company_position;
        private String uid;
        private String title;
        private String content_profile;
        /**
         * Counts such as reads, forwards and comments are Strings, so callers must parse them
         * before doing arithmetic.
         */
        private String read_num;
        private String forwarding_num;
        private String comment_num;
        private String thumb_num;
        private String collection_num;
        private String authentication_res;
        }
    }
}
