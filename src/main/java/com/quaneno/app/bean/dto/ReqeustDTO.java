/*
 * Holds a code and message string pair; Lombok @Data generates accessors.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

@Data
public class ReqeustDTO {

    private String code;
    private String msg;
}
