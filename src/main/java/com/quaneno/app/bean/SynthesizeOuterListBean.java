/*
 * Models a response made of a code, a message and a data object that holds a list of mixed
 * entries. Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.quaneno.app.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class SynthesizeOuterListBean {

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
            // 内容结构随 data_type 变化，保留为原始数组
            private JSONArray data_info;
        }
    }
}
