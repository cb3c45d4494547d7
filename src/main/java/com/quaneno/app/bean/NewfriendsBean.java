/*
 * Plain data holder for a code, a message and an mData holding a list of mFriend_list entries;
 * Lombok generates getters, setters, equals, hashCode and toString at every level.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * 描述：新的朋友
 */
@Data
@ToString
public class NewfriendsBean {
    private String code;
    private String msg;
    private mData data;

    @Data
    @ToString
    public static class mData {
        /**
         * The list stays null until set, because Lombok's generated accessors do not create it.
         */
        private List<mFriend_list> friend_list;

        @Data
        @ToString
        public static class mFriend_list {
            private String id;
            private String uid;
            private String name;
            private String uid_to;
            private String to_uid;
            private String status;
            private String content;
            private String avatar;
            private String company_position;
            private String company_name;
            private String authentication_res;
        }
    }
}
