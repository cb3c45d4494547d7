/*
 * Holds one shared item as plain string fields with snake_case names, plus nested account,
 * company, user, thumb and theme objects and another instance of this same type.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field, so adding or
 * removing a field changes all of them.
 */
@Data
public class MShareDataInfo1DTO {
    /**
     * Counts, coordinates and timestamps are all stored as strings, so callers must parse them
     * before doing arithmetic or comparisons.
     */
    private String collection_num;
    private String comment_num;
    private String content;
    private String created_at;
    private String delete_uid;
    private String deleted_at;
    private String forwarding_num;
    private String id;
    private String is_friend;
    private String latitude;
    private String longitude;
    private String picture;
    private String share_data_id;
    private String share_data_type;
    private String status;
    private String thumb_num;
    private String title;
    private String uid;
    private String updated_at;
    private String cooperation_type;
    private String msg_num;
    private String need;
    private String provider;
    private String end;
    private String name;
    private String poster;
    private MAccountDTO account;
    private MCompanyInfoDTO company_info;
    private MUserInfo1DTO userInfo;
    private MThumbInfoDTO thumb_info;
    private MThemeInfoDTO theme_info;
    /**
     * Has the enclosing class's own type, so one shared item can carry another shared item inside
     * it.
     */
    private MShareDataInfo1DTO share_data_info;
}
