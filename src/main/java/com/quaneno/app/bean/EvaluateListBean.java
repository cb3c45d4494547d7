/*
 * Holds a response made of a code string, a message string and a nested data object, whose list
 * has one entry per evaluation with ids, the evaluate text, and name, avatar and company strings;
 * Lombok generates accessors, equals, hashCode and toString.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@lombok.Data
public class EvaluateListBean {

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
        private List<mUser_evaluate_list> user_evaluate_list;

        /**
         * One list entry; every field, ids included, is kept as a String.
         */
        @lombok.Data
        public static class mUser_evaluate_list {

            @Getter
            private String id;
            @Getter
            private String uid;
            @Getter
            private String to_uid;
            @Getter
            private String evaluate;
            @Getter
            private String name;
            @Getter
            private String avatar;
            @Getter
            private String company_position;
            @Getter
            private String company_name;
            @Getter
            private String authentication_res;
        }
    }
}
