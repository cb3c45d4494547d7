/*
 * Holds a code and msg beside a data object wrapping one release_recruitment_list record of two
 * strings, with Lombok-generated accessors and value methods.
 */
package com.quaneno.app.bean;

import lombok.Data;

@Data
public class CorporateInformationBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {

        private mRelease_recruitment_list release_recruitment_list;

        @Data
        public static class mRelease_recruitment_list {

            private String company_name;
            private String company_name_id;
        }
    }
}
