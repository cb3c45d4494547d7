/*
 * Holds a code, message and a data list of video title entries, all string fields.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString here.
 */
@Data
public class VideoTypeBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mVideo_title> video_title;

        @Data
        public static class mVideo_title {

            private String id;
            private String title;
            private String picture;
            private String sort;
        }
    }
}
