/*
 * Models a response with a code, a msg and a data part, where data holds a list of person
 * summaries whose fields are all strings; @Data generates accessors at each level.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class PositionOneListBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        /**
         * Stays null until set, because Lombok does not supply an empty list.
         */
        private List<mResume_so> resume_so;

        @Data
        public static class mResume_so {
            private String id;
            private String name;
            private String avatar;
            private String company_name;
            private String company_position;
            private String sex;
            private String location;
            private String working_life;
            private String education;
            private String mailbox;
            private String authentication_res;
        }
    }
}
