/*
 * Plain data holder in which every scalar value, including times, counts and flags, is kept as a
 * String, while related records are nested as their own DTO objects.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field, so any field
 * added here joins them.
 */
@Data
public class MShareDataInfo17DTO {
    private String audit_at;

    private String audit_note;

    private String audit_status;

    private String audit_uid;

    private String begin;

    private String cooperation_type;

    private String created_at;

    private String delete_uid;

    private String deleted_at;

    private String end;

    private String id;

    private String is_friend;

    private String labels;

    private String msg_num;

    private String name;

    private String need;

    private String poster;

    private String provider;

    private String read_num;

    private String status;

    private String uid;

    private String updated_at;

    private MAccountDTO account;

    private MCompanyInfoDTO company_info;

    private MUserInfo17DTO userInfo;

    private MThumbInfoDTO thumb_info;

    private MThemeInfoDTO theme_info;

    /**
     * Holds another instance of this same class, so values can nest to any depth, ending where
     * this field is null.
     */
    private MShareDataInfo17DTO share_data_info;
}
