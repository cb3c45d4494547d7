/*
 * Holds a response with a code, a message and a data object that carries a list of uid_follow
 * entries, each made of eleven String fields. Lombok supplies the getters, equals, hashCode and
 * toString, while the outer class's setters are hand-written.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@EqualsAndHashCode
public class MyAttentionBean {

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

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class mData {

        /**
         * A null list and an empty list are not equal under the generated equals, and toString
         * prints them differently: "null" versus "[]".
         */
        private List<mUid_follow> uid_follow;

        public void setUid_follow(List<mUid_follow> uid_follow) {
            this.uid_follow = uid_follow;
        }
        @Getter
        @Setter
        @EqualsAndHashCode
        @ToString
        public static class mUid_follow {
            private String id;
            private String uid;
            private String title;
            private String content;
            private String logo;
            private String read_num;
            private String name;
            private String company_name;
            private String avatar;
            private String company_position;
            private String discuss;

        }
    }
}
