/*
 * Holds the data for a single position as plain objects: a code and message wrapping one data
 * object that groups a position, its company with a list of welfare entries, a list of recommended
 * positions, and an account record. Every leaf value is a String, so ids, times and coordinates
 * stay as text and any conversion is left to the code that reads them.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class PositionParticularsBean {
    private String code;
    private String msg;
    private mData data;
    @Data
    public static class mData {
        private mPosition position;
        private mCompany company;
        /**
         * This stays null until a setter fills it, so code that loops over it must handle null as
         * well as an empty list.
         */
        private List<mPosition_recommend> position_recommend;
        private mAccounts accounts;

        @Data
        public static class mAccounts {
            private String id;
            private String name;
            private String company_name;
            private String company_position;
            private String avatar;
            private String authentication_res;
            private String start_end;
        }

        @Data
        public static class mPosition_recommend {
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
            private String company_nature;
            private String company_size;
        }

        @Data
        public static class mCompany {
            private String id;
            private String uid;
            private String company_logo;
            private String company_name;
            private String company_size;
            private String company_nature;
            private String company_introduction;
            private String company_photo;
            private String company_address;
            /**
             * These are text, so they must be parsed before use as numbers, and parsing fails on
             * blank or malformed strings.
             */
            private String longitude;
            private String latitude;
            private String create_time;
            /**
             * Like the recommendation list, this is null until set.
             */
            private List<mCorporate_welfare> corporate_welfare;

            @Data
            public static class mCorporate_welfare {
                private String corporate_welfare_id;
                private String corporate_welfare;
            }
        }

        @Data
        public static class mPosition {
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
