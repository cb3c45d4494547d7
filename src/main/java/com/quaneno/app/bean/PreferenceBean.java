/*
 * Holds a job-seeking preference result as nested plain objects: code, msg and a mData wrapper
 * that holds one mJob_seeking_management_list record, not a list.
 */
package com.quaneno.app.bean;

import lombok.Data;

/**
 * 求职偏好
 */

@Data
public class PreferenceBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {

        private mJob_seeking_management_list job_seeking_management_list;

        @Data
        public static class mJob_seeking_management_list {
            private String id;
            private String uid;
            private String job_hunting_status;
            private String industry;
            private String city;
            private String salary;
            /**
             * create_time is held as a plain String, and nothing here parses it.
             */
            private String create_time;
            private String position;
        }
    }
}
