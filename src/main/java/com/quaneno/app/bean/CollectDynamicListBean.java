/*
 * Holds a response made of a code, a message and a data block whose list carries one entry per
 * collected post. Lombok's @Data generates getters, setters, equals, hashCode and toString for the
 * outer class and both nested classes.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * Description: 账户信息-我的收藏动态-列表
 */

@Data
public class CollectDynamicListBean {

    private String code;
    private String msg;
    private mData data;


    @Data
    public static class mData {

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
             * The counts and is_friend are held as Strings, so callers must parse them before
             * doing arithmetic or comparisons.
             */
            private String forwarding_num;
            private String comment_num;
            private String thumb_num;
            private String read_num;
            private String collection_num;
            private String is_friend;

        }


    }
}
