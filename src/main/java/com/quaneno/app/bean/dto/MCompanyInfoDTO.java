/*
 * Holds a company name and position; Lombok @Data generates accessors.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

@Data
public class MCompanyInfoDTO {

    private String company_name;
    private String company_position;
}
