/*
 * Holds theme identifiers and name as Strings, with Lombok-generated accessors and equality.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

@Data
public class MThemeInfoDTO {
    /** 主题id */
    private String theme_id;
    /** 主题信息id */
    private String theme_data_id;
    /** 主题名称 */
    private String theme_name;
}
