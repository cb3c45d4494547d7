/*
 * Lombok's @Data gives this all-string user record its accessors, equals, hashCode and toString.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

/**
 * 用户信息dto-dataInfo-userInfo
 */
@Data
public class MDataInfo17UserInfoDTO {
    private String id;
    private String name;
    private String avatar;
    private String telephone;
    private String company_name;
    private String company_position;

}
