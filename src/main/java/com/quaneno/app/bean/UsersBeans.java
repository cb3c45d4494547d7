/*
 * Holds a code, a message and a data object listing user entries, each an id and type kept as
 * strings.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class UsersBeans {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mCircle_user> circle_user;

        @Data
        public static class mCircle_user {

            private String id;
            private String type;
        }
    }
}
