/*
 * Data holder for a code and msg envelope whose data holds a list of resume records; Lombok's
 * @Data generates getters, setters, equals, hashCode and toString at each level.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class TalentsVisitBean {

    private String code;
    private String msg;
    private mData data;

    @lombok.Data
    public static class mData {
        private List<mResume_management> resume_management;

        /**
         * Every field is a plain String with no conversion or checks.
         */
        @lombok.Data
        public static class mResume_management {

            private String id;
            private String uid;
            private String sex;
            private String score;
            private String avatar;
            private String company_name;
            private String company_position;
            private String name;
            private String location;
            /**
             * create_time and authentication_res stay unparsed, so callers must convert or compare
             * them as text.
             */
            private String create_time;
            private String authentication_res;
        }
    }
}
