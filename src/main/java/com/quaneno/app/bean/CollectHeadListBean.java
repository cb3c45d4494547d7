/*
 * Plain Lombok data holders mirror a nested response: a code and msg, then data holding a
 * collection list whose entries each carry a data_info record with an account and company_info.
 * Nesting only groups the types and adds no behaviour. Every leaf value is a String, and nothing
 * here validates or converts it.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class CollectHeadListBean {

    private String code;
    private String msg;
    /**
     * Stays null until set, so callers must check it before reading the list.
     */
    private mData data;

    @NoArgsConstructor
    @Data
    public static class mData {
        /**
         * Has no default value, so it can be null as well as empty.
         */
        private List<mCollectionList> collection_list;

        @NoArgsConstructor
        @Data
        public static class mCollectionList {

            private String id;
            private String uid;
            private String data_type;
            private String data_id;
            private String status;
            private String created_at;
            private String updated_at;
            private String deleted_at;
            /**
             * Holds the details record for this entry, which in turn nests the account and company
             * info.
             */
            private mDataInfo data_info;

            @NoArgsConstructor
            @Data
            public static class mDataInfo {

                private String id;
                private String uid;
                private String poster;
                private String cooperation_type;
                private String name;
                private String need;
                private String begin;
                private String end;
                private String status;
                private String labels;
                /**
                 * Counts and timestamps are kept as text, so callers parse them before doing
                 * arithmetic or comparing them.
                 */
                private String msg_num;
                private String read_num;
                private String audit_status;
                private String audit_uid;
                private String audit_at;
                private String created_at;
                private String updated_at;
                private mAccount account;
                private mCompanyInfo company_info;

                @NoArgsConstructor
                @Data
                public static class mAccount {

                    private String id;
                    private String name;
                    private String slogan;
                    private String card;
                    private String avatar;
                    private String telephone_prefix;
                    private String telephone;
                    private String birthday;
                    private String hometown;
                    private String sex;
                    private String password;
                    private String status;
                    private String account_type;
                    private String card_verify;
                    private String id_verify;
                    private String score;
                    private String provider;
                    private String need;
                    private String easemob_uid;
                    private String role_ids;
                    private String power_ids;
                    private String created_at;
                    private String updated_at;
                }

                @NoArgsConstructor
                @Data
                public static class mCompanyInfo {

                    /**
                     * Only these two fields are held for the company.
                     */
                    private String company_name;
                    private String company_position;
                }
            }
        }
    }
}
