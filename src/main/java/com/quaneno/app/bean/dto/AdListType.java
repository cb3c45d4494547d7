/*
 * Declares no members; AdListBean uses it as its data field's type.
 */
package com.quaneno.app.bean.dto;

public class AdListType {

}
