/*
 * Lombok data holder pairing an id with a data type and data id, all Strings.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

@Data
public class MCollectionInfoDTO {
    private String id;
    private String data_type;
    private String data_id;
}
