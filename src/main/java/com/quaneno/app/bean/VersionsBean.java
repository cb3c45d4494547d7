/*
 * Holds a code, message and one data object of version and update fields, all strings, with
 * Lombok-generated accessors.
 */
package com.quaneno.app.bean;

import lombok.Data;

@Data
public class VersionsBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {

        private String iOS;
        private String Android;
        private String constraintUpdate;
        private String updateContent;
        private String currentAppVersion;
    }
}
