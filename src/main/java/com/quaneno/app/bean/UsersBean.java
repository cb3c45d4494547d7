/*
 * Holds a code, a message and a data object listing circle users, each with a name, avatar,
 * company details, type and a yunxin account id and token.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class UsersBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mCircle_user> circle_user;

        @Data
        public static class mCircle_user {

            private String id;
            private String name;
            private String yunxin_accid;
            private String yunxin_token;
            private String avatar;
            private String company_name;
            private String company_position;
            private String type;
        }
    }
}
