/*
 * Holds one shared post record as a mutable object with Lombok-generated accessors, equals,
 * hashCode and toString. Nested objects include another instance of this type, so those generated
 * methods recurse through the chain, which must end in null rather than loop.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

/**
 * 适配复杂嵌套JSON结构
 */
@Data
public class MShareDataInfo2DTO {
    private String article_type;
    private String article_type_id;
    private String audit_at;
    private String audit_note;
    private String audit_status;
    private String audit_uid;
    private String author;
    /**
     * Counts are Strings like every scalar field here, so callers parse them before doing
     * arithmetic.
     */
    private String collection_num;
    private String comment_num;
    private String content;
    private String content_pictures;
    private String content_profile;
    private String created_at;
    private String deleted_at;
    private String forwarding_num;
    private String id;
    private String is_friend;
    private String labels;
    private String name;
    private String poster;
    private String read_num;
    private String status;
    /** 点赞 */
    private String thumb_num;
    private String type;
    private String uid;
    private String updated_at;
    private String video;
    private String video_profile;
    private String voice;
    private String voice_profile;
    private MAccountDTO account;
    private MCompanyInfoDTO company_info;
    private MUserInfo1DTO userInfo;
    private MThumbInfoDTO thumb_info;
    private MThemeInfoDTO theme_info;

    /** 递归嵌套自身 */
    private MShareDataInfo2DTO share_data_info;
}
