/*
 * Holds a response envelope of code, message and data, where data wraps a list of entries whose
 * every field, counts and timestamps included, is kept as a String; Lombok generates the
 * accessors, equals, hashCode and toString at all three levels.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
public class CollectCooperateListBean {
    private String code;
    private String msg;
    /**
     * Null until set, so callers reading collection_list must check both this field and the list.
     */
    private mData data;

    @Data
    @NoArgsConstructor
    @EqualsAndHashCode(callSuper = false)
    public static class mData {
        private List<mCollection_list> collection_list;

        @Data
        @NoArgsConstructor
        @EqualsAndHashCode(callSuper = false)
        public static class mCollection_list {
            private String id;
            private String uid;
            private String poster;
            private String title;
            private String introduction;
            private String company_position;
            private String demand;
            private String begin;
            private String end;
            private String city_id;
            private String industry;
            /**
             * Counts stay strings, so numeric use needs parsing by the caller.
             */
            private String read_num;
            private String msg_num;
            private String status;
            private String audit_status;
            private String audit_uid;
            private String audit_note;
            private String audit_at;
            private String delete_uid;
            private String deleted_at;
            private String created_at;
            private String anonymous_status;
            private String updated_at;
            private String name;
            private String avatar;
            private String company_name;
            private String collection_status;
            private String thumb_status;
            private String authentication_res;
            private String is_friend;
        }
    }
}
