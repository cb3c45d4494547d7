/*
 * Mutable value holder: Lombok @Data generates getters, setters, equals, hashCode and toString for
 * the outer class and both nested classes.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class AuthenticationStatusBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        /**
         * Starts as null until set; no default empty list is created.
         */
        private List<mAuthentication> authentication;

        @Data
        public static class mAuthentication {
            private String id;
            private String uid;
            private String type;
            private String picture;
            private String status;
            private String create_time;
        }
    }
}
