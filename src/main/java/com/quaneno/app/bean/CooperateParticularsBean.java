/*
 * Holds a three-level nested shape: a code and msg beside a data object, which wraps one
 * collection_list record that carries a list of coordination_user entries. Lombok's @Data
 * generates accessors, equals, hashCode and toString at each level, and nothing here validates or
 * converts values.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class CooperateParticularsBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {

        private mCollection_list collection_list;

        @Data
        public static class mCollection_list {

            private String id;
            private String uid;
            private String poster;
            private String title;
            private String introduction;
            private String demand;
            private String begin;
            private String end;
            private String city_id;
            private String industry;
            private String read_num;
            private String msg_num;
            private String status;
            private String name;
            private String avatar;
            private String company_name;
            private String company_position;
            private String authentication_res;
            /**
             * No default list is assigned, so this stays null until set; callers that iterate it
             * should check first.
             */
            private List<mCoordination_user> coordination_user;

            @Data
            public static class mCoordination_user {

                private String id;
                private String uid;
                private String name;
                private String avatar;
                private String company_name;
                private String company_position;
            }
        }
    }
}
