/*
 * Holds a code, message and nested list of video entries, with Lombok @Data generating accessors,
 * equals, hashCode and toString for each class.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class AllVideoBean {
    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mVideo_list> video_list;

        @Data
        public static class mVideo_list {
            /**
             * Every field of an entry, the id included, is typed as String.
             */
            private String id;
            private String video_title;
            private String picture;
            private String video_url;
            private String read;
            private String data_type;
        }
    }
}
