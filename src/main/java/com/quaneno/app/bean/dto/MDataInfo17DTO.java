/*
 * Lombok @Data holder for a cooperation post, with poster, period, status, audit, deletion and
 * counter fields, all strings, plus a nested user-info object.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

@Data
public class MDataInfo17DTO {

    private String id;
    private String uid;
    private String poster;
    private String cooperation_type;
    private String name;
    private String provider;
    private String need;
    private String begin;
    private String end;
    private String status;
    private String labels;
    private String msg_num;
    private String read_num;
    private String audit_status;
    private String audit_uid;
    private String audit_note;
    /**
     * Audit times and counters stay strings, so readers must parse them.
     */
    private String audit_at;
    private String delete_uid;
    private String deleted_at;
    private String created_at;
    private String updated_at;
    private String is_friend;
    private String msg_count;
    /**
     * Has no initializer, so it stays null until set.
     */
    private MDataInfo17UserInfoDTO userInfo;
}
