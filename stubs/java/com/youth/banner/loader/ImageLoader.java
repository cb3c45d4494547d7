// Stand-in for Banner 1.x's com.youth.banner.loader.ImageLoader (Banner is not served): an image
// loader whose slides are plain ImageViews (centre-cropped); subclasses only say how to display.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
