/*
 * Wraps ViewPager with one flag that gates both touch paths. Paging from code still works while
 * the flag is off.
 */
package com.quaneno.app.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭左右滑动的 ViewPager：setScanScroll(false) 后手指滑动不再翻页（也不拦截触摸，
 * 让页内的列表照常滚动），只能由 setCurrentItem 切换页面；默认可以滑动。
 */
public class CustomViewPager extends ViewPager {

    private boolean isCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否允许手指左右滑动翻页。
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled this returns false, so the pager never intercepts and child views keep
        // getting the touch stream.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, touches that reach the pager itself are ignored, so a swipe cannot turn
        // the page.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
