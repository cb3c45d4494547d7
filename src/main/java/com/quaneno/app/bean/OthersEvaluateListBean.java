/*
 * Holds one response listing evaluations of another user: a code and msg status pair plus a data
 * wrapper whose single list has one entry per evaluation. It has the same shape as the cooperation
 * list bean, with Lombok's @Data supplying setters, equals, hashCode and toString beside the
 * hand-written getters.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class OthersEvaluateListBean {

        private String code;
        private String msg;
        private mData data;

        @Data
        public static class mData {
            /**
             * May be null if never set, so an empty list and a missing one stay distinct.
             */
            private List<mOthers_user_evaluate_list> others_user_evaluate_list;

            public List<mOthers_user_evaluate_list> getOthers_user_evaluate_list() {
                return others_user_evaluate_list;
            }

            @Data
            public static class mOthers_user_evaluate_list {
                private String id;
                private String uid;
                /**
                 * uid and to_uid are separate fields, and nothing here ties either one to the user
                 * whose list this is.
                 */
                private String to_uid;
                private String evaluate;
                private String name;
                private String avatar;
                private String company_position;
                private String company_name;
                private String authentication_res;

                public String getId() {
                    return id;
                }

                public String getUid() {
                    return uid;
                }

                public String getTo_uid() {
                    return to_uid;
                }

                public String getEvaluate() {
                    return evaluate;
                }

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getCompany_position() {
                    return company_position;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public String getAuthentication_res() {
                    return authentication_res;
                }
            }
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Returns the wrapper itself rather than a copy, so changes made through its setters show
         * in this bean.
         */
        public mData getData() {
            return data;
        }
}
