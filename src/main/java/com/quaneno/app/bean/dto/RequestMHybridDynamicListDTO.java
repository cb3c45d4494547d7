/*
 * Describes one returned content entry by its type and ids, keeping the data as an unparsed
 * fastjson JSONArray.
 */
package com.quaneno.app.bean.dto;

import com.alibaba.fastjson.JSONArray;

import lombok.Data;

@Data
public class RequestMHybridDynamicListDTO {
    //返回内容的类型
    private String data_type;
    //返回内容的id
    private String data_ids;
    //返回内容的data
    private JSONArray data_info;
}
