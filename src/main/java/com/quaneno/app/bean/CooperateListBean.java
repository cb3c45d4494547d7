/*
 * Holds a code, a message and a data object wrapping a list of string-only records; Lombok
 * generates accessors, equals, hashCode and toString for all three classes.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
@Data
public class CooperateListBean {
    private String code;
    private String msg;
    /**
     * Callers reach the list through getData().getCoordination_list(); either step returns null if
     * never set.
     */
    private mData data;

    @EqualsAndHashCode
    @Data
    public static class mData {
        private List<mCoordination_list> coordination_list;

        @EqualsAndHashCode
        @Data
        public static class mCoordination_list {
            private String id;
            private String uid;
            private String name;
            private String avatar;
            private String company_name;
            private String company_position;
            private String poster;
            private String title;
            private String introduction;
            private String demand;
            private String begin;
            private String end;
            private String city_id;
            private String industry;
            /**
             * Counts, like begin and end, are strings and must be parsed before arithmetic.
             */
            private String read_num;
            private String msg_num;
            private String authentication_res;
            private String is_friend;
            private String hierarchy_type;
        }

    }

}
