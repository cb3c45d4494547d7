/*
 * Holds a response envelope of code, msg and data, where data lists hot topics. Lombok's @Data
 * generates the accessors, and every topic field, read_num and created_at included, is a String.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * 热门话题bean
 */
@Data
public class HottopicBean {
    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mHot_topic> hot_topic;
        @Data
        public static class mHot_topic {
            private String id;
            private String uid;
            private String content;
            private String created_at;
            private String logo;
            private String read_num;
            private String title;
        }
    }
}
