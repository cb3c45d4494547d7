/*
 * Pairs a code and message with an MDataDTO payload; Lombok @Data generates accessors.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

@Data
public class XXBeanDTO {
    private String code;
    private String msg;
    private com.quaneno.app.bean.dto.MDataDTO data;
}
