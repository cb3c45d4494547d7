/*
 * Holds a status code, a message and a list of entries that carry only a uid.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class UserSelectBean {

    private String status_code;
    private String message;
    private List<mData> data;


    @Data
    public static class mData {
        private String uid;


    }
}
