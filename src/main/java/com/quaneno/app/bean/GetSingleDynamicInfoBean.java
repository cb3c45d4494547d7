package com.quaneno.app.bean;

import lombok.Data;

/**
 * Reply of Dynamic/lists for one dynamic. Unlike Article/lists, data is the dynamic itself; its
 * author sits under userInfo (camelCase key). All values are Strings.
 */
@Data
public class GetSingleDynamicInfoBean {
    private String code;
    private String msg;
    private mData data;

    @Data
    public static class mData {
        private String id;
        private String uid;
        /** Counts as Strings; the screen parses them when the like/collect boxes change. */
        private String comment_num;
        private String content;
        private String forwarding_num;
        private String thumb_num;
        private String collection_num;
        /** "yyyy-MM-dd HH:mm:ss". */
        private String created_at;
        /** Picture URLs joined by ",", or empty. */
        private String picture;
        private mUserInfo userInfo;

        @Data
        public static class mUserInfo {
            private String avatar;
            private String id;
            private String name;
            private String company;
            private String position;
            /** "1" when the author is already my friend. */
            private String is_friend;
        }
    }
}
