/*
 * Holds a collected-article list result as plain mutable data: a code and message wrapping a data
 * object whose list holds one record per collected article, with Lombok generating accessors,
 * toString, equals and hashCode from every field.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * equals and hashCode cover code, msg and data, so two beans match only when their nested data and
 * each list entry match field by field.
 */
@Setter
@ToString
@Getter
@EqualsAndHashCode
public class CollectArticleListBean {

    private String code;
    private String msg;
    /**
     * Stays null until set, so callers chaining getData().getCollection_list() must check both
     * levels.
     */
    private mData data;

    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class mData {
        /**
         * A null list and an empty list are distinct states; order and duplicates stay as the List
         * holds them.
         */
        private List<mCollection_list> collection_list;


        @Setter
        @Getter
        @ToString
        @EqualsAndHashCode
        public static class mCollection_list {

            private String id;
            private String type;
            private String article_type_id;
            private String poster;
            private String title;
            private String content_profile;
            private String content;
            private String content_pictures;
            private String video_profile;
            private String video;
            private String voice_profile;
            private String voice;
            private String uid;
            private String author;
            private String labels;
            /**
             * The counts from read_num through collection_num are Strings, so arithmetic on them
             * needs parsing first.
             */
            private String read_num;
            private String forwarding_num;
            private String comment_num;
            private String thumb_num;
            private String collection_num;
            private String audit_uid;
            private String audit_status;
            private String audit_note;
            private String audit_at;
            private String status_read;
            private String status;
            private String deleted_at;
            private String created_at;
            private String updated_at;
            private String name;
            private String avatar;
            private String company_position;
            private String company_name;
            private String collection_status;
            private String thumb_status;
            private String authentication_res;
            private String is_friend;
        }
    }
}
