/*
 * Holds the result of a people search: a status code and message, plus a data wrapper listing each
 * person's contact, company and friendship details.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class SearchPeopleBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mFriend_list> people_list;

        @Data
        public static class mFriend_list {
            private String id;
            private String name;
            private String avatar;
            private String telephone;
            /**
             * The friendship flag is a String rather than a boolean, so callers compare its text.
             */
            private String is_friend;
            private String company_name;
            private String company_position;
        }
    }
}
