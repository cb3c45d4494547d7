/*
 * Holds a response made of a code, a message and a data wrapper whose one list carries position
 * records; every value, numeric-looking ones too, is kept as a String, and Lombok @Data adds
 * accessors, equals, hashCode and toString.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class PositionListBean{

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        /**
         * With no initializer this list stays null until set, so callers must null-check before
         * iterating.
         */
        private List<mPosition_administration_list_effective> position_administration_list_effective;

        @Data
        public static class mPosition_administration_list_effective {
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
            private String create_time;
            private String status;
            private String detele;
            private String updata_time;
        }
    }
}
