/*
 * Wraps a list of hybrid dynamic entries, with int constants naming dynamic types by attachment
 * kind.
 */
package com.quaneno.app.bean.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class MDataDTO {
    /**
     * Starts as an empty ArrayList, so a new instance returns an empty list, not null.
     */
    private List<MHybridDynamicListDTO> ynamic_list = new ArrayList<>();

    //动态type
    public static final int TYPE_ONE = 0;//动态无附件
    public static final int TYPE_TWO = 1;//动态有一张图片
    public static final int TYPE_THREE = 2;// 動態存在两张及以上图片
    public static final int TYPE_FIVE = 3;// 動態发布视频
}
