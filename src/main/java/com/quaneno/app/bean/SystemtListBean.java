/*
 * Data holder for a code and msg envelope around data, which carries a list of authentication
 * message records and a num string; Lombok generates every accessor.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class SystemtListBean {

    private String code;
    private String msg;
    private mData data;

    @lombok.Data
    public static class mData {

        private List<mAuthentication_message> authentication_message;
        private String num;

        @lombok.Data
        public static class mAuthentication_message {

            private String id;
            private String uid;
            private String content;
            private String type;
            private String status_type;
            private String data_id;
            private String created_at;
            private String read_status;
        }
    }
}
