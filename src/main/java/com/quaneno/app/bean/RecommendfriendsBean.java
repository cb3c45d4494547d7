/*
 * Holds a code, a message and a nested data part listing recommended contacts with company
 * details, all as Strings; Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class RecommendfriendsBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mRecommendation_of_contacts> recommendation_of_contacts;

        @Data
        public static class mRecommendation_of_contacts {

            private String id;
            private String name;
            private String avatar;
            private String authentication_res;
            /**
             * Typed as a String rather than a boolean, so it carries whatever text is stored.
             */
            private String friend;
            private String company_position;
            private String company_name;
        }
    }
}
