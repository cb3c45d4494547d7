/*
 * Models a search response listing shielded company names, each with a check flag.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class ShieldSearchBean {
    private String code;
    private String msg;
    private mData data;
    @Data
    public static class mData {
        private List<mSo_company_shield> so_company_shield;
        @Data
        public static class mSo_company_shield {
            private String company_name;
            /**
             * Defaults to false; Lombok drops the is prefix, generating isCheck() and setCheck().
             */
            public boolean isCheck;
        }
    }
}
