/*
 * Pull-to-refresh layout that lets child rows keep horizontal drags: once a gesture moves 80 px
 * sideways before moving 80 px vertically, the layout stops intercepting it for the rest of that
 * gesture.
 */
package ca.gartetor.app.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwipeRefreshLayoutForSwipableList extends SwipeRefreshLayout {
    public SwipeRefreshLayoutForSwipableList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshLayoutForSwipableList(Context context) {
        super(context);
    }


    private float mLastX = 0;
    private float mLastY = 0;
    private float mDeltaX = 0;
    private float mDeltaY = 0;

    private static final float THRESHOLD = 80;
    private boolean mIsSwipingHorizontally = false;
    private boolean mIsSwipingVertically = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.resetSwiping(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The flag is saved before the reset clears it, so the up or cancel of a horizontal
            // gesture is never intercepted.
            boolean tmp = this.mIsSwipingHorizontally;
            this.resetSwiping(event.getX(), event.getY());
            return !tmp && super.onInterceptTouchEvent(event);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Once a direction is locked it holds until the gesture ends: horizontal never
            // intercepts, vertical defers to SwipeRefreshLayout.
            if (this.mIsSwipingHorizontally) return false;
            if (this.mIsSwipingVertically) {
                return super.onInterceptTouchEvent(event);
            }

            this.setValues(event.getX(), event.getY());

            // Vertical is tested first, so a move past both thresholds at once counts as vertical.
            // Example: down at (100,100), then a move to (190,130) gives deltas 90 and 30, locking
            // horizontal.
            if (Math.abs(this.mDeltaY) >= THRESHOLD) {
                this.mIsSwipingVertically = true;
                return super.onInterceptTouchEvent(event);
            } else if (Math.abs(this.mDeltaX) >= THRESHOLD) {
                this.mIsSwipingHorizontally = true;
                return false;
            }

        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * Summing each step from the last point makes mDeltaX and mDeltaY equal the total offset from
     * the down position.
     */
    public void setValues(float x, float y) {
        float dx = x - mLastX;
        float dy = y - mLastY;

        this.mLastX = x;
        this.mLastY = y;

        this.mDeltaX += dx;
        this.mDeltaY += dy;
    }

    public void resetSwiping(float x, float y) {
        this.mLastX = x;
        this.mLastY = y;
        this.mDeltaX = 0;
        this.mDeltaY = 0;
        this.mIsSwipingHorizontally = false;
        this.mIsSwipingVertically = false;
    }
}
