/*
 * Holds a code, a message and an mData with a list of mConduct_plan entries, each keeping id, uid,
 * content, type and remindtime as strings; Lombok generates the accessors.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class OnPlanBean {
    private String code;
    private String msg;
    private mData data;

    @Data
    @ToString
    public static class mData {
        private List<mConduct_plan> conduct_plan;

        @Data
        @ToString
        public static class mConduct_plan {
            private String id;
            private String uid;
            private String content;
            private String type;
            private String remindtime;
        }
    }
}
