/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these user profile
 * fields, which are all strings, including the flags and the membership end time.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

@Data
public class MUserInfo17DTO {
    //用户id
    private String id;
    //姓名
    private String name;
    //头像
    private String avatar;
    //电话
    private String telephone;
    /**
     * Company and position hold plain text here, whereas MUserInfo2DTO names them company_name and
     * company_position.
     */
    private String company;
    private String position;
    //身份验证标志
    private String card_verify;
    //类型标志id
    private String account_type;
    //是否好友标志
    private String is_friend;
    //会员到期时间
    private String membership_end_time;
}
