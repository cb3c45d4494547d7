/*
 * Response holder whose Lombok-generated accessors carry a data_type code alongside four typed
 * lists of dynamic entries.
 */
package com.quaneno.app.bean.dto;

import java.util.List;

import lombok.Data;

@Data
public class MHybridDynamicListDTO {
    /**
     * 数据类型 1 : 用户最新，2为首页推荐，3为主题下的推荐
     */
    private String data_type;
    private List<MDataInfo1DTO> data_info1;
    /**
     * Article entries, each possibly carrying the viewer's collection and thumb details.
     */
    private List<MDataInfo2DTO> data_info2;
    private List<MDataInfo16DTO> data_info16;
    private List<MDataInfo17DTO> data_info17;
}
