/*
 * Holds a response of a code, a message and a data block listing recommended collaborators, with
 * Lombok generating accessors at each level of nesting.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * Description: 合作找人-好友列表
 */

@Data
public class CooperateFriendlistBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {

        private List<mRecommended_collaborator> recommended_collaborator;


        @Data
        public static class mRecommended_collaborator {

            private String id;
            private String name;
            private String telephone;
            private String avatar;
            /**
             * Lombok names the accessors after the fields as written, so yunxin_token gets
             * getYunxin_token.
             */
            private String yunxin_token;
            private String yunxin_accid;
            private String company_name;
            private String company_position;
            private String is_friend;

        }


    }
}
