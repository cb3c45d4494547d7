/*
 * Nested data holders group a result code, a message and a payload whose resume details split into
 * user fields, basic information, and lists of education and work entries. Lombok's @Data
 * generates accessors, equals, hashCode and toString for each class, so none has logic of its own.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class ResumeParticularsBean {

    private String code;
    private String msg;
    /**
     * No field has an initializer, so data and every nested object stays null until set.
     */
    private mData data;

    @Data
    public static class mData {

        private mResume_details resume_details;

        @Data
        public static class mResume_details {

            private mUser_arr user_arr;
            private mEssential_information essential_information;
            /**
             * Both lists keep entries in insertion order and may be null rather than empty.
             */
            private List<mEducation_list> education_experience;
            private List<mWork_list> work_experience;

            @Data
            public static class mUser_arr {

                private String name;
                private String company_name;
                private String company_position;
                private String avatar;
                private String authentication;
                private String telephone;
                /**
                 * Every value, proportion included, is a String, so numeric use requires parsing.
                 */
                private String proportion;



            }

            @Data
            public static class mEssential_information {

                private String working_life;
                private String mailbox;
                private String year;


            }

            @Data
            public static class mEducation_list {

                private String id;
                private String education;
                private String school;
                private String start_time;
                private String end_time;
                private String content;
                private String major;


            }

            @Data
            public static class mWork_list {

                private String id;
                private String company_name;
                private String post;
                private String start_time;
                private String end_time;
                private String content;
            }
        }
    }
}
