/*
 * Holds a response with a code, a message and a data object that wraps one nested object whose
 * only field, data_num, is a String. The middle level holds a single object rather than a list.
 */
package com.quaneno.app.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@Getter
public class MyCompetitivenessBean {

    private String code;
    private String msg;
    private mData data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(mData data) {
        this.data = data;
    }

    @Setter
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class mData {

        private mCompetitive_power_list competitive_power_list;

        public void setCompetitive_power_list(mCompetitive_power_list competitive_power_list) {
            this.competitive_power_list = competitive_power_list;
        }
        @Getter
        @Setter
        @EqualsAndHashCode
        @ToString
        public static class mCompetitive_power_list {

            /**
             * Because this is a String, a caller that needs a number must parse it and handle a
             * null or non-numeric value.
             */
            private String data_num;

        }
    }
}
