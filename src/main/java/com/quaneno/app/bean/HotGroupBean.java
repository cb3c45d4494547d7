/*
 * A code, a msg and a data object carry a popular_circle list of group entries; Lombok @Data
 * supplies accessors, equals, hashCode and toString for each level.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * 热门群组
 */
@Data
public class HotGroupBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mPopular_circle> popular_circle;

        @Data
        public static class mPopular_circle {
            private String id;
            private String uid;
            private String circle_id;
            private String name;
            private String industry;
            private String notice;
            /**
             * circle_num is a String, so counting or numeric sorting by it needs a parse first.
             */
            private String circle_num;
        }
    }
}
