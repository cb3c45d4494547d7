/*
 * Holds the result of a circle search: a status code and message, plus a data wrapper whose list
 * gives each circle's ids, name, industry and notice.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class SearchGroupBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mCircle_so> circle_so;

        @Data
        public static class mCircle_so {
            private String id;
            private String uid;
            private String circle_id;
            private String name;
            private String industry;
            private String notice;
        }
    }
}
