/*
 * Models a response with a code, a msg and a data part, where data wraps one position record whose
 * fields are all strings; Lombok's @Data generates getters, setters, equals, hashCode and toString
 * at each nesting level.
 */
package com.quaneno.app.bean;

import lombok.Data;

@Data
public class PositionManagementCompileBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {

        private mPosition_administration_list_effective position;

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
            /**
             * Names such as detele and updata_time stay as written, since renaming a field also
             * renames its generated getter and setter.
             */
            private String detele;
            private String updata_time;

        }
    }
}
