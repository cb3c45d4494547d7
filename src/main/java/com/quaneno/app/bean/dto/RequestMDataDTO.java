/*
 * Each list element is itself a RequestMDataDTO, so instances can nest.
 */
package com.quaneno.app.bean.dto;

import java.util.List;

import lombok.Data;

@Data
public class RequestMDataDTO {
    private List<RequestMDataDTO> hybrid_dynamic_list;
}
