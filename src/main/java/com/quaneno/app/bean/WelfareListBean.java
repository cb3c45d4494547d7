/*
 * Holds a code, message and a list of welfare entries, each with string fields and a check flag.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class WelfareListBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mCorporate_welfare_list> corporate_welfare_list;

        @Data
        public static class mCorporate_welfare_list {

            private String id;
            private String corporate_welfare;
            /**
             * Lombok names its accessors isCheck() and setCheck().
             */
            public boolean isCheck;
        }
    }
}
