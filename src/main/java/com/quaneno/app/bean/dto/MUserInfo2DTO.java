/*
 * User profile holder whose company fields are named company_name and company_position; Lombok
 * @Data generates the accessors.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

@Data
public class MUserInfo2DTO {
    //用户id
    private String id;
    //姓名
    private String name;
    //头像
    private String avatar;
    //电话
    private String telephone;
    private String company_name;
    private String company_position;
    //身份验证标志
    private String card_verify;
    //类型标志id
    private String account_type;
    //是否好友标志
    private String is_friend;
    //会员到期时间
    private String membership_end_time;
}
