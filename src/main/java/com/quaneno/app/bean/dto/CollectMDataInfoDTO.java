/*
 * Gathers one shared post's fields, counters, coordinates and attached user, collection, thumb,
 * theme and share-data objects, with Lombok generating the accessors.
 */
package com.quaneno.app.bean.dto;

import java.util.List;

import lombok.Data;

@Data
public class CollectMDataInfoDTO {

    private String id;
    private String uid;
    private String share_data_type;
    private String share_data_id;
    private String title;
    private String content;
    private String picture;
    /**
     * These counters are strings, so arithmetic needs parsing first.
     */
    private String forwarding_num;
    private String comment_num;
    private String thumb_num;
    private String collection_num;
    /**
     * Primitive doubles default to 0.0, so missing coordinates can't be told apart from zero.
     */
    private double longitude;
    private double latitude;
    private String created_at;
    private MUserInfo1DTO userInfo;
    private MCollectionInfoDTO collection_info;
    private MThumbInfoDTO thumb_info;
    /**
     * Unlike the single nested objects around it, themes come as a list.
     */
    private List<MThemeInfoDTO> theme_info;
    /**
     * The three share-data fields differ only by type.
     */
    private MShareDataInfo1DTO mShareDataInfo1DTO;
    private MShareDataInfo2DTO mShareDataInfo2DTO;
    private MShareDataInfo17DTO mShareDataInfo17DTO;

}
