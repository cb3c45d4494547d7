/*
 * Holds a response with a code string, a message string and a nested data object whose
 * search_engine list has one entry per found user, with id, name, avatar, yunxin, authentication
 * and company strings; Lombok's @Data supplies accessors and toString.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@lombok.Data
public class ExplorefriendsBean {

    @Getter
    private String code;
    @Getter
    private String msg;
    @Getter
    private mData data;

    @lombok.Data
    @ToString
    public static class mData {
        @Getter
        private List<mSearch_engine> search_engine;

        @lombok.Data
        public static class mSearch_engine {

            @Getter
            private String id;
            @Getter
            private String name;
            @Getter
            private String avatar;
            @Getter
            private String yunxin_token;
            @Getter
            private String yunxin_accid;
            @Getter
            private String authentication_res;
            /**
             * A String, not a boolean, so any friend test has to compare its text.
             */
            @Getter
            private String is_friend;
            @Getter
            private String company_position;
            @Getter
            private String company_name;
        }
    }
}
