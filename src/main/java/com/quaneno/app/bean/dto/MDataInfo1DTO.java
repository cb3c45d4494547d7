/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for this shared-post record,
 * which holds author fields, counters and nested DTOs.
 */
package com.quaneno.app.bean.dto;

import java.util.List;

import lombok.Data;

/**
 * 分享信息dto-dataInfo
 */
@Data
public class MDataInfo1DTO {
    private String id;
    private String uid;
    private String name;
    private String company_name;
    private String company_position;
    private String user_friend;
    private String avatar;
    private String authentication_res;
    private String  thumb_status;
    /**
     * Counts and statuses are held as strings, so callers must parse them before doing any
     * arithmetic.
     */
    private String thumb_num;
    private String collection_num;
    private String forwarding_num;
    private String comment_num;
    private String collection_status;
    private String share_data_type;
    private String share_data_id;
    private String title;
    private String content;
    private String picture;
    private String created_at;
    private MUserInfo1DTO userInfo;
    private MCollectionInfoDTO collection_info;
    private MThumbInfoDTO thumb_info;
    private List<MThemeInfoDTO> theme_info;
    /**
     * Three separate share-data fields exist, each typed to its own DTO, next to the plain
     * share_data_type and share_data_id strings.
     */
    private MShareDataInfo1DTO mShareDataInfo1DTO;
    private MShareDataInfo2DTO mShareDataInfo2DTO;
    private MShareDataInfo17DTO mShareDataInfo17DTO;

}
