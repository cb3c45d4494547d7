/*
 * Holds a code and msg string plus a data object wrapping a list of my_sending_resume entries,
 * each a flat set of string fields; Lombok @Data generates accessors, equals, hashCode and
 * toString at all three levels.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class DeliverRecordBean {

    private String code;
    private String msg;
    /**
     * Stays null until set, so callers must check it before reaching the list.
     */
    private mData data;

    @Data
    public static class mData {

        private List<mMy_sending_resume> my_sending_resume;

        @Data
        public static class mMy_sending_resume {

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
            private String company_nature;
            private String company_size;
        }
    }
}
