/*
 * Nests a list of friend entries, each made only of String fields, under code, msg and data.
 * Lombok generates every accessor, equals, hashCode and toString, so these classes hold state and
 * no logic.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MyfriendsBean {

    private String code;
    private String msg;
    private mData data;

    @lombok.Data
    @ToString
    public static class mData {

        private List<mFriend_list> friend_list;

        @lombok.Data
        @ToString
        public static class mFriend_list {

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
