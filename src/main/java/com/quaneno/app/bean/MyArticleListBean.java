/*
 * Holds a response made of a code, a message and a nested data object whose one field is a list of
 * article entries. Lombok generates the getters, equals, hashCode and toString. The outer class's
 * setters are written by hand, while the nested classes also get Lombok setters.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@EqualsAndHashCode
public class MyArticleListBean {

    private String code;
    private String msg;
    private mData data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(mData data) {
        this.data = data;
    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class mData {

        private List<mUser_article_list> user_article_list;

        public void setUser_article_list(List<mUser_article_list> user_article_list) {
            this.user_article_list = user_article_list;
        }

        @Getter
        @Setter
        @EqualsAndHashCode
        @ToString
        public static class mUser_article_list {
            /**
             * Every field in this entry is a String, including the ones named like counts, so a
             * caller must parse them before doing arithmetic.
             */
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
            private String read_num;
            private String forwarding_num;
            private String comment_num;
            private String thumb_num;
            private String collection_num;
            private String authentication_res;

        }
    }
}
