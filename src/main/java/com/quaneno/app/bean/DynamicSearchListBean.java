/*
 * Holds the result of a search for dynamic posts: a status code and message, plus a data block
 * whose list has one flat entry per post that mixes the post's own fields with its author's
 * profile fields. Lombok's @Data generates getters, setters, equals, hashCode and toString for the
 * outer class and both nested classes, so none of them holds logic of its own.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * 搜索动态
 */
@Data
public class DynamicSearchListBean {
    /**
     * Kept as a String, so callers compare it as text rather than as a number.
     */
    private String code;
    private String msg;
    /**
     * Stays null until set, so callers should check it before reading the list.
     */
    private DynamicSearchListBean.mData data;

    @Data
    public static class mData {
        /**
         * A null list and an empty list are different states that callers may need to handle
         * separately.
         */
        private List<mCollection_list> collection_list;

        @Data
        public static class mCollection_list {
            private String id;
            private String uid;
            private String title;
            private String content;
            private String picture;
            private String name;
            private String avatar;
            private String company_name;
            private String company_position;
            private String authentication_res;
            /**
             * Counts like this one are strings, so arithmetic needs an explicit parse, which fails
             * on null or non-numeric text.
             */
            private String forwarding_num;
            private String comment_num;
            private String thumb_num;
            private String read_num;
            private String collection_num;
            /**
             * Coordinates are strings too, and converting them to numbers is left to the caller.
             */
            private String longitude;
            private String latitude;
            private String status_read;
            private String status;
            private String delete_uid;
            private String deleted_at;
            private String created_at;
            private String updated_at;
            private String profile;
            private String slogan;
            private String labels;
            private String card;
            private String telephone_prefix;
            private String telephone;
            private String hometown;
            private String location;
            private String birthday;
            private String sex;
            private String password;
            private String account_type;
            private String membership_start_time;
            private String membership_end_time;
            private String card_verify;
            private String id_verify;
            private String score;
            private String profession_score;
            private String provider;
            private String need;
            private String easemob_uid;
            private String role_ids;
            private String power_ids;
            private String industry;
            private String openid;
            private String ranking;
            private String yunxin_token;
            private String yunxin_accid;
            private String start_end;
            private String status_user;
            private String jpush_type;
            /**
             * The capitalised name makes Lombok generate getRegistrationID and setRegistrationID.
             */
            private String RegistrationID;
            private String is_friend;
            private String thumb_status;
            private String collection_status;
            private String poster;
            private String city_id;
            private String demand;
            private String msg_num;
        }
    }
}
