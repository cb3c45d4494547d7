/*
 * Holds the result of a topic search: a status code and message, plus a data wrapper listing
 * conversations with their content, author id, counts and follow state.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class SearchTopicBean {

    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private List<mConversation_list> conversation_so;

        @Data
        public static class mConversation_list {
            private String id;
            private String uid;
            private String title;
            private String content;
            private String picture;
            private String logo;
            private String created_at;
            /**
             * Counts, status and the creation time are all Strings, so any arithmetic, comparison
             * or date ordering must parse them first.
             */
            private String read_num;
            private String status;
            private String is_conversation_follow;
            private String conversation_num;
            private String discuss;
        }
    }
}
