/*
 * Holds a code, a message and a nested data part listing recommended video entries, all as
 * Strings; Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class RecommendVideoBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        /**
         * The list has no initializer, so it stays null until something sets it.
         */
        private List<mVideo_recommend> video_recommend;

        @Data
        public static class mVideo_recommend {

            private String id;
            private String video_title;
            private String picture;
            private String video_url;
            private String read;
            private String data_type;
            private String type_name;
        }
    }
}
