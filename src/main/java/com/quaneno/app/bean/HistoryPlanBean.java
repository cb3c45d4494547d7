/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for a code, a msg and a
 * nested data object whose history_plan list holds plan entries.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

/**
 * 历史计划
 */
@Data
public class HistoryPlanBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mHistory_plan> history_plan;

        @Data
        public static class mHistory_plan {
            private String id;
            private String uid;
            private String content;
            private String type;
            /**
             * remindtime is kept as a plain String, and this class does no parsing or format check
             * on it.
             */
            private String remindtime;
        }
    }
}
