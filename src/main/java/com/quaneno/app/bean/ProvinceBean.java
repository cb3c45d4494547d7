/*
 * Holds a location result as code, msg and a list of mData entries, each an id, name and type
 * string.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * 获取地址
 */

@Data
public class ProvinceBean {

    private String code;
    private String msg;
    private List<mData> data;

    @Data
    public static class mData {
        private String id;
        private String name;
        private String type;
    }
}
