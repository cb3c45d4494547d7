/*
 * Holds one response listing another user's cooperation posts: a code and msg status pair plus a
 * data wrapper whose single list carries one entry per post. Lombok's @Data adds setters, equals,
 * hashCode and toString to each class, and the hand-written getters shown take the place of the
 * ones it would generate, since Lombok skips a getter whose name already exists. Nothing here
 * checks or converts any value, so every entry field stays the String it was set to.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class OthersCooperateListBean {

        private String code;
        private String msg;
        /**
         * Stays null until set, so callers should check it before calling
         * getOthers_user_coordination_list.
         */
        private mData data;

        @Data
        public static class mData {
            /**
             * The field and type names keep their snake_case form, so renaming them changes the
             * getter and setter names that Lombok generates and that reflection-based binders look
             * for.
             */
            private List<mOthers_user_coordination_list> others_user_coordination_list;

            public List<mOthers_user_coordination_list> getOthers_user_coordination_list() {
                return others_user_coordination_list;
            }

            @Data
            public static class mOthers_user_coordination_list {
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
                /**
                 * begin and end, like read_num and msg_num below, are Strings that nothing here
                 * parses, so any ordering or arithmetic on them needs the caller to convert them
                 * first.
                 */
                private String begin;
                private String end;
                private String city_id;
                private String industry;
                private String read_num;
                private String msg_num;
                private String authentication_res;
                private String is_friend;

                public String getId() {
                    return id;
                }

                public String getUid() {
                    return uid;
                }

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public String getCompany_position() {
                    return company_position;
                }

                public String getPoster() {
                    return poster;
                }

                public String getTitle() {
                    return title;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public String getDemand() {
                    return demand;
                }

                public String getBegin() {
                    return begin;
                }

                public String getEnd() {
                    return end;
                }

                public String getCity_id() {
                    return city_id;
                }

                public String getIndustry() {
                    return industry;
                }

                public String getRead_num() {
                    return read_num;
                }

                public String getMsg_num() {
                    return msg_num;
                }

                public String getAuthentication_res() {
                    return authentication_res;
                }

                public String getIs_friend() {
                    return is_friend;
                }
            }

        }

        /**
         * Returns the status code as given, with no check against any success value.
         */
        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public mData getData() {
            return data;
        }

}
