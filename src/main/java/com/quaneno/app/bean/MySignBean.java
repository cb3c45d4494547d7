/*
 * Holds a code and msg string plus a data object wrapping one record of four string fields, with
 * Lombok generating each level's accessors.
 */
package com.quaneno.app.bean;

import lombok.Data;

@Data
public class MySignBean {

    private String code;
    private String msg;
    private mData data;


    @Data
    public static class mData {

        private mSign_index sign_index;

        @Data
        public static class mSign_index {

            private String score;
            private String draw;
            private String sign_num;
            private String draw_lucky_name;
        }
    }
}
