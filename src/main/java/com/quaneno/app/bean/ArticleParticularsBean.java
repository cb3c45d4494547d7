/*
 * Holds an article's details as nested plain objects: a code and message wrap data, whose
 * collection_list carries the article fields plus type, collection, thumb and user sub-objects,
 * with Lombok's @Data generating accessors, equals, hashCode and toString at every level.
 */
package com.quaneno.app.bean;

import lombok.Data;

@Data
public class ArticleParticularsBean  {
private String code;
private String msg;
/**
 * Stays null until set, so callers reaching collection_list or its sub-objects should check each
 * level.
 */
private mData data;
@Data
public static class mData {
    private mCollection_list collection_list;
    @Data
    public static class mCollection_list {

        private String id;
        private String article_type_id;
        private String poster;
        private String name;
        private String content;
        private String video_profile;
        private String video;
        private String voice_profile;
        private String voice;
        private String uid;
        private String author;
        private String labels;
        /**
         * Counts are Strings, so numeric use needs parsing, which fails on empty or non-numeric
         * text.
         */
        private String read_num;
        private String forwarding_num;
        private String comment_num;
        private String thumb_num;
        private String collection_num;
        /**
         * Status flags are Strings, compared as text rather than booleans.
         */
        private String collection_status;
        private String thumb_status;
        private mArticleTypeInfo article_type_info;
        private mCollectionInfo collection_info;
        private mThumbInfo thumb_info;
        private mUserInfo userInfo;

        @Data
        public static class mArticleTypeInfo {
            private String id;
            private String name;
        }

        @Data
        public static class mCollectionInfo {
            private String data_type;
            private String data_id;
        }

        @Data
        public static class mThumbInfo {
            private String id;
        }
        @Data
        public static class mUserInfo {

            private String id;
            private String name;
            private String telephone;
            private String company;
            private String position;
            /**
             * Also a String, not a boolean.
             */
            private String is_friend;

        }
    }
}
}
