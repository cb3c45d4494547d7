// Stand-in for Banner 1.x's com.youth.banner.Banner (not served): an image carousel. start() builds
// one slide view per image through the image loader (createImageView + displayImage), shows the
// first, and, when there is more than one, advances to the next every delayTime ms while attached
// to a window. A horizontal swipe moves to the next/previous slide. Tapping a slide calls
// OnBannerListener.OnBannerClick(position) on the listener set at that moment.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final List<Object> images = new ArrayList<>();
    private final List<View> slides = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface imageLoader;
    private OnBannerListener bannerListener;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int current;

    private final int touchSlop;
    private float downX;
    private boolean swiping;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                show((current + 1) % slides.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The images (paths, URLs, resource ids...) that start() turns into slides; null means none. */
    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface loader) {
        imageLoader = loader;
        return this;
    }

    /** Milliseconds each slide stays before auto-play moves on. */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    /**
     * (Re)builds the slides from the current images and shows the first one; with no images (or
     * no loader) the banner is empty. Call again after setImages to show new images.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        stopAutoPlay();
        removeAllViews();
        slides.clear();
        current = 0;
        if (imageLoader != null) {
            for (int i = 0; i < images.size(); i++) {
                View slide = imageLoader.createImageView(getContext());
                if (slide == null) continue;
                final int position = slides.size();
                slide.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerListener != null) bannerListener.OnBannerClick(position);
                    }
                });
                addView(slide, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                slides.add(slide);
                imageLoader.displayImage(getContext(), images.get(i), slide);
            }
        }
        show(0);
        startAutoPlay();
        return this;
    }

    /** Starts moving to the next slide every delayTime ms (only with auto-play on and 2+ slides). */
    public void startAutoPlay() {
        removeCallbacks(advance);
        if (autoPlay && slides.size() > 1 && delayTime > 0 && getWindowToken() != null) {
            postDelayed(advance, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(advance);
    }

    /** Index of the slide on show (0 when there is none). */
    public int getCurrentItem() {
        return current;
    }

    /** Number of slides built by the last start(). */
    public int getSlideCount() {
        return slides.size();
    }

    /** The view of slide position (as built by the loader), for example to tap it. */
    public View getSlideView(int position) {
        return slides.get(position);
    }

    /** Shows slide position (wrapped into range). */
    public void setCurrentItem(int position) {
        if (slides.isEmpty()) return;
        int n = slides.size();
        show(((position % n) + n) % n);
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < slides.size(); i++) {
            slides.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (slides.size() > 1 && Math.abs(ev.getX() - downX) > touchSlop) {
                    swiping = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                swiping = slides.size() > 1;
                return swiping;
            case MotionEvent.ACTION_MOVE:
                return swiping;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    float dx = ev.getX() - downX;
                    if (Math.abs(dx) > touchSlop) {
                        setCurrentItem(dx < 0 ? current + 1 : current - 1);
                        startAutoPlay();
                    }
                    swiping = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
