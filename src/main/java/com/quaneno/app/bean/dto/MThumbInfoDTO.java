/*
 * Holds three String fields with Lombok-generated accessors, equals, hashCode and toString.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

@Data
public class MThumbInfoDTO {
    private String id;
    private String data_type;
    private String data_id;
}
