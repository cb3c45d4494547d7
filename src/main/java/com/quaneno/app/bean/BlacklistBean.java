/*
 * Code and message plus a data object wrapping a list of entries with identity and company fields;
 * Lombok @Data generates accessors for each class.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class BlacklistBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mBlacklist_list> blacklist_list;

        @Data
        public static class mBlacklist_list {
            private String id;
            private String uid;
            private String name;
            private String avatar;
            private String company_name;
            private String company_position;
            /**
             * Stored as a plain string like every other field here; nothing in this class parses
             * it.
             */
            private String authentication_res;
        }
    }
}
