package com.quaneno.app.bean;

import lombok.Data;

@Data
public class SubCommentBean {
    private String id; //评论id
    private String uid; //用户id
    private String data_type; //数据类型
    private String data_id; //数据id
    private String parent_comment_id; //父评论id
    private String comment; //评论内容

    private String status; //状态

    private String name; //用户姓名
    private String company_name; //公司名称
    private String company_position; //职位
    private String avatar; //用户头像

    private String to_uid; //回复的账号id
    private String to_name; //回复的账号昵称

    private String authentication_res; //是否认证

    public SubCommentBean(String comment){
        this.comment = comment;
    }
}
