package com.quaneno.app.bean.dto;

import java.util.List;

import lombok.Data;

/**
 * 文章DTO
 */
@Data
public class MDataInfo2DTO {
    /**
     * 文章id
     */
    private String id;
    /**
     *文章类型 1 普通文章 2 系列文章  3推广活动
     */
    private String type;
    /**
     * 文章类型 推荐：1  健康：2  教育：3  商务：4  科技：5  幽默:6 时尚：7 法律：8 其他：999
     */
    private String article_type_id;
    /**
     * 封面图
     */
    private String poster;
    /**
     * 文章名称
     */
    private String name;
    /**
     * 文章摘要简介
     */
    private String content_profile;
    /**
     * 文章内容
     */
    private String content;
    /**
     * 文章内容图
     */
    private String content_pictures;
    /**
     * 视频摘要
     */
    private String video_profile;
    /**
     * 文章视频链接
     */
    private String video;
    /**
     * 文章音频摘要
     */
    private String voice_profile;
    /**
     * 文章音频链接
     */
    private String voice;
    /**
     * 发布人用户id
     */
    private String uid;
    /**
     * 作者
     */
    private String author;
    /**
     * 标签id 【标签是字典表】从字典表Ixk_DictData中获取值，typeId为标签id的值
     * example: |1|2|3|
     */
    private String labels;
    /**
     * 阅读量
     */
    private String read_num;
    /**
     *文章转发数
     */
    private String forwarding_num;
    /**
     * 评论数
     */
    private String comment_num;
    /**
     * 点赞数
     */
    private String thumb_num;
    /**
     * 收藏数
     */
    private String collection_num;
    /**
     * 审核的用户id
     */
    private String audit_uid;
    /**
     * 审核表 1 已审核 2待审核 3审核失败
     */
    private String audit_status;
    /**
     * 截止时间,发布推广活动的时候使用
     */
    private String audit_at;
    /**
     * 0 草稿 1  未审核 2已审核  3 审核失败
     */
    private String status;
    /**
     * 删除时间
     */
    private String deleted_at;
    /**
     * 发布时间
     */
    private String created_at;
    /**
     * 更新时间
     */
    private String updated_at;
    /**
     * 收藏详情，可能为null。存在返回该用户收藏了该文章
     */
    private MCollectionInfoDTO collection_info;
    /**
     * 点赞详情，可能为null。存在返回该用户对改文章点过的赞
     */
    private MThumbInfoDTO thumb_info;
    /**
     * 用户信息，在Hybrid接口返回
     */
    private MUserInfo2DTO userInfo;
    /**
     * 主题信息集合，在Hybrid接口返回
     */
    private List<MThemeInfoDTO> theme_info;
}
