/*
 * Lombok @Data holder for a user profile, with every field a string, including the coded status
 * values.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

@Data
public class MDataInfo16DTO {

    private String id;
    private String name;
    private String avatar;
    private String card_verify;//身分验证类型 0=未验证 1=验证中 2=验证失败 3=验证成功
    private String telephone;
    private String is_friend;
    private String account_type;//账号类型 0为普通用户 1为企业用户
    private String company_name;
    private String company_position;
    /**
     * Kept as a raw string, because no date parsing happens in this class.
     */
    private String membership_end_time;
}
