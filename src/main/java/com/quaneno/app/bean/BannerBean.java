/*
 * Holds a code, a message and a list of entries; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class BannerBean {

    private String code;
    private String msg;
    private List<mData> data;

    @Data
    public static class mData {
        private String id;
        private String bannerurl;
        private String status;
        private String created_at;
        private String type;
        private String set_url;
    }
}
