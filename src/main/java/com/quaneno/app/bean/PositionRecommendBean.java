/*
 * Holds a recommendation result as nested plain objects: a code and msg string, a mData wrapper,
 * and in it a list of mRecommend_position entries. Lombok @Data generates accessors, equals,
 * hashCode and toString at each level, so no class here has logic of its own.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * 职位推荐
 */

@Data
public class PositionRecommendBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {

        /**
         * Stays null until set; each entry keeps every field as a String, ids and status included.
         */
        private List<mRecommend_position> recommend_position;

        @Data
        public static class mRecommend_position {
            private String id;
            private String uid;
            private String picture;
            private String industries_id;
            private String position_name;
            private String education;
            private String working_hours;
            private String salary;
            private String job_description;
            private String company_name;
            private String city_id;
            private String status;
            private String detele;
            private String company_nature;
            private String company_size;
            private String authentication_res;
        }
    }
}
