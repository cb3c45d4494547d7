/*
 * Mutable Lombok data holder for an account record. All thirty-three fields are Strings, so
 * numbers, flags and timestamps arrive unparsed.
 */
package com.quaneno.app.bean.dto;

import lombok.Data;

/**
 * Lombok generates accessors that keep the underscores, for example getAccount_type and
 * setMembership_end_time, plus equals, hashCode and toString over every field.
 */
@Data
public class MAccountDTO {
    private String account_type;
    private String avatar;
    private String birthday;
    private String card;
    private String card_verify;
    private String company_name;
    private String company_position;
    private String created_at;
    private String deleted_at;
    private String easemob_uid;
    private String hometown;
    private String id;
    private String id_verify;
    private String industry;
    private String labels;
    private String location;
    /**
     * Membership start and end are plain text, so any ordering or expiry comparison needs parsing
     * first.
     */
    private String membership_end_time;
    private String membership_start_time;
    private String name;
    private String need;
    private String power_ids;
    private String profession_score;
    private String profile;
    private String provider;
    private String role_ids;
    private String score;
    private String sex;
    private String slogan;
    private String status;
    private String telephone;
    private String telephone_prefix;
    private String updated_at;
    private String password;

}
