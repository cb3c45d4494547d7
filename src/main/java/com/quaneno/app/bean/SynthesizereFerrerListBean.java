/*
 * Models a response with the same outer shape, but each entry's data_info is typed as a list of
 * mData_info person records with contact, company and friend fields. Lombok supplies the accessors
 * and the no-argument constructors for the nested types.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class SynthesizereFerrerListBean {

    private String code;
    private String msg;
    private mData data;

    @NoArgsConstructor
    @Data
    public static class mData {
        private List<mHybrid_dynamic_list> hybrid_dynamic_list;

        @NoArgsConstructor
        @Data
        public static class mHybrid_dynamic_list {

            private String data_type;
            private String data_ids;
            private List<mData_info> data_info;

            @NoArgsConstructor
            @Data
            public static class mData_info {

                private String id;
                private String name;
                private String avatar;
                private String telephone;
                /**
                 * Stored as a String, not a boolean, like every other field here.
                 */
                private String is_friend;
                private String company_name;
                private String company_position;
            }
        }
    }
}
