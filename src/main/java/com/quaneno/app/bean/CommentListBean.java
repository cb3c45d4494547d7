/*
 * Holds a comment list result as a tree of plain value objects. The outer bean carries code, msg
 * and a data wrapper. The wrapper holds a list of comment entries, and each entry holds one nested
 * record of the item that was commented on. Lombok @Data generates getters, setters, equals,
 * hashCode and toString at every level, so no logic lives here.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * 评论列表 数据实体
 */
@Data
public class CommentListBean {
    private String code;
    private String msg;
    /**
     * No default is set, so data stays null until assigned and callers must check it before
     * reading the list.
     */
    private mData data;

    @Data
    public static class mData {
        /**
         * Nothing initialises this list, so it may be null as well as empty.
         */
        private List<mNews_push_message> news_push_message;

        @Data
        public static class mNews_push_message {
            private String id;
            private String uid;
            private String type;
            private String comment;
            private String data_id;
            private String status;
            private String create_time;
            private String updata_time;
            private String name;
            private String avatar;
            private String company_name;
            private String company_position;
            private String authentication_res;
            /**
             * Stays null unless assigned.
             */
            private mDynamic_data_info dynamic_data_info;

            @Data
            public static class mDynamic_data_info {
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
                 * Counters are stored as strings, so callers must parse them before doing
                 * arithmetic, for example "12" to 12.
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
                private String picture;
            }
        }
    }
}
