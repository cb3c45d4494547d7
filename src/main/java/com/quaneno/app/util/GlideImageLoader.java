/*
 * Hands each Banner page's path to Glide, which loads it into the page's ImageView. The load
 * overload is chosen by the path's runtime type: String, Integer or any other object.
 */
package com.quaneno.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载器：Banner 的每一页都用 Glide 加载图片地址。
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null path clears the view instead of starting a Glide load.
        if (path == null) {
            imageView.setImageDrawable(null);
            return;
        }
        if (path instanceof String) {
            Glide.with(context).load((String) path).into(imageView);
        } else if (path instanceof Integer) {
            Glide.with(context).load((Integer) path).into(imageView);
        } else {
            // Any other type goes to Glide's generic load(Object).
            Glide.with(context).load(path).into(imageView);
        }
    }
}
