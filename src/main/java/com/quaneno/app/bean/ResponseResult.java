/*
 * Reply holder with two String fields, code and mesg; Lombok generates the accessors.
 */
package com.quaneno.app.bean;

import lombok.Data;

@Data
public class ResponseResult {

    private String code;
    private String mesg;
}
