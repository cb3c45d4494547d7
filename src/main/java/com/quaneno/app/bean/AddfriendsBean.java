/*
 * Holds a code, message and nested list of friend entries, with Lombok @Data generating accessors,
 * equals, hashCode and toString at each level.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class AddfriendsBean {
    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mFriend_list> friend_list;

        @Data
        public static class mFriend_list {
            /**
             * Lombok names this boolean's accessors isCheck() and setCheck().
             */
            public boolean isCheck;

            private String id;
            private String to_uid;
            private String avatar;
            private String name;
            private String company_name;
            private String company_position;
            private String authentication_res;
        }
    }
}
