/*
 * Lombok data holder for one list entry. Every field except data_info is a String, including the
 * timestamps.
 */
package com.quaneno.app.bean.dto;

import java.util.List;

import lombok.Data;

@Data
public class CollectMHybridDynamicListDTO {

    private String id;
    private String uid;
    private String data_type;
    private String data_id;
    private String status;
    private String deleted_at;
    private String created_at;
    private String data_ids;
    private String updated_at;
    /**
     * Nested entries, compared element by element by Lombok's equals and hashCode.
     */
    private List<CollectMDataInfoDTO> data_info;
}
