/*
 * Models a response whose data wraps a list of shielded company entries, each an id, uid, company
 * name and creation time as Strings; Lombok @Data supplies the accessors.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class ShieldListBean {
    private String code;
    private String msg;
    private mData data;
    @Data
    public static class mData {
        private List<mSo_company_shield> so_company_shield;
        @Data
        public static class mSo_company_shield {
            private String id;
            private String uid;
            private String company_name;
            private String creation_time;
        }
    }
}
