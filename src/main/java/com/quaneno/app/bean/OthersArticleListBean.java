/*
 * Holds a response made of a code, a message and a data block whose list has one entry per
 * article, each with author, company, text and counter fields, all kept as strings. Lombok's @Data
 * generates accessors, equals, hashCode and toString at each level, and the innermost class
 * supplies its own toString instead.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class OthersArticleListBean {

    private String code;
    private String msg;
    /**
     * Stays null until set, so callers should check it before reaching the list.
     */
    private mData data;

    @Data
    public static class mData {
        private List<mOthers_user_article_list> others_user_article_list;

        @Data
        public static class mOthers_user_article_list {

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
             * Counters are strings, so sorting compares text, putting "10" before "9"; parse them
             * before doing arithmetic.
             */
            private String read_num;
            private String forwarding_num;
            private String comment_num;
            private String thumb_num;
            private String collection_num;
            private String authentication_res;

            @Override
            public String toString() {
                // A null field is appended as the text "null".
                return "OthersArticleListBean.mData.mOthers_user_article_list(" +
                        "id=" + getId() +
                        ", poster=" + getPoster() +
                        ", name=" + getName() +
                        ", avatar=" + getAvatar() +
                        ", content=" + getContent() +
                        ", company_name=" + getCompany_name() +
                        ", company_position=" + getCompany_position() +
                        ", uid=" + getUid() +
                        ", title=" + getTitle() +
                        ", content_profile=" + getContent_profile() +
                        ", read_num=" + getRead_num() +
                        ", forwarding_num=" + getForwarding_num() +
                        ", comment_num=" + getComment_num() +
                        ", thumb_num=" + getThumb_num() +
                        ", collection_num=" + getCollection_num() +
                        ", authentication_res=" + getAuthentication_res() +
                        ")";
            }
        }

    }
}
