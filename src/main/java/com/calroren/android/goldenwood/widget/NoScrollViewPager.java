/*
 * A ViewPager whose swipe paging stays off until setSlide(true) is called.
 */
package com.calroren.android.goldenwood.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    private boolean isSlide = false;//当前是否可以滑动，默认不可


    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean enabled) {
        isSlide = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled lets touches pass on to child views instead of being
        // taken over by the pager.
        if (isSlide) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isSlide) {
            return super.onTouchEvent(ev);
        } else {
            // Touches that reach the pager itself are consumed without paging, so they do not
            // bubble up to the parent.
            return true;// true表示直接消费事件
        }
    }


}
