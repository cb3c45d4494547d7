/*
 * Mirrors the code, message and data-list shape of PositionListBean field for field, with every
 * value kept as a String and Lombok @Data generating accessors and value equality.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class PositionManagementBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {

        /**
         * Null until set, since there is no initializer; editing one bean's record fields leaves
         * the two shapes no longer matching.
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
