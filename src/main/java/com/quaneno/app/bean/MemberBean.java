/*
 * Holds a response envelope whose data wraps one member record: membership flag, end,
 * authentication result, avatar and name, all kept as Strings.
 */
package com.quaneno.app.bean;

import lombok.Data;

/**
 * 会员bean
 */
@Data
public class MemberBean {
    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private mMember member;
        @Data
        public static class mMember {
            private String is_member;
            private String end;
            private String authentication_res;
            private String avatar;
            private String name;
        }
    }
}
