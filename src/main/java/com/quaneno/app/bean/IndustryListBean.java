/*
 * Holds a response envelope whose data lists label groups. Each group has an id, a
 * parent_industry_id, a name and a nested list.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * 行业列表bean
 */
@Data
public class IndustryListBean {
    private String code;
    private String msg;
    private mData data;
    @Data
    public static class mData {
        private List<mLabels_list> labels_list;
        @Data
        public static class mLabels_list {
            private String id;
            private String parent_industry_id;
            private String name;
            /**
             * Entries in this list repeat the group's three fields but have no list of their own,
             * so the nesting stops at two levels.
             */
            private List<mList> list;
            @Data
            public static class mList {
                private String id;
                private String parent_industry_id;
                private String name;
            }
        }
    }
}
