/*
 * Models a response that wraps a list of card records under a code and a message, each level
 * nested as a static class.
 */
package com.quaneno.app.bean.dto;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString at every nested level.
 */
@Data
public class CardsBean {
    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        /**
         * Stays null until set, so callers iterating it must check first.
         */
        private List<mCard_list> card_list;

        @Data
        public static class mCard_list {
            private String id;
            private String uid;
            private String name;
            private String telephone;
            private String company_name;
            private String company_position;
            private String picture;
            private String department;
            /**
             * Kept as a raw string; nothing here parses it into a date.
             */
            private String created_at;
        }
    }
}
