/*
 * Models a response with a status code, a message and an AdListType payload.
 */
package com.quaneno.app.bean.dto;

public class AdListBean {

    private String code;
    private String msg;
    private AdListType data;
}
