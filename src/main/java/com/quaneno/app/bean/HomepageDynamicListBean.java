/*
 * A code, a msg and a data object carry a user_dynamic_list of dynamic entries, each with author
 * details and counters; Lombok @Data generates accessors, equals, hashCode and toString at every
 * level.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * 首页动态列表
 */
@Data
public class HomepageDynamicListBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mCollection_list> user_dynamic_list;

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
             * The counters from forwarding_num to collection_num are Strings, so numeric use needs
             * a parse that can fail on non-numeric or empty text.
             */
            private String forwarding_num;
            private String comment_num;
            private String thumb_num;
            private String read_num;
            private String collection_num;
        }
    }
}
