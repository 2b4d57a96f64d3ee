/*
 * Blocks page swiping by refusing touch events; pages can still change from code.
 */
package ca.gartetor.app.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager with disabled swipe feature.
 */
public class ViewPagerWithoutSwipe extends ViewPager{

    private boolean mPagingSwipeEnabled = false;

    public ViewPagerWithoutSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag starts false and nothing here sets it, so && short-circuits and ViewPager's
        // touch handling never runs.
        return mPagingSwipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingSwipeEnabled && super.onTouchEvent(ev);
    }
}
