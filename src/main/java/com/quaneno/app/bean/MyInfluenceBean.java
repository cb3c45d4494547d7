/*
 * Holds a code and msg string plus a data object, which wraps one effect record of strings, a
 * string list and a list of item records. Lombok's @Data generates accessors, equals, hashCode and
 * toString at each nesting level.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class MyInfluenceBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {

        private mEffect effect;

        @Data
        public static class mEffect {
            private String id;
            private String name;
            private String score;
            private String ranking;
            private String yesterday;
            private String today;
            private List<String> effect;
            /**
             * Null until set, since neither list field has an initializer and Lombok adds none.
             */
            private List<mData_effect> data_effect;

            @Data
            public static class mData_effect {

                private String picture;
                private String title;
                /**
                 * Boxed Double, so progress can be null when unset.
                 */
                private Double progress;
                private String status;
            }
        }
    }
}
