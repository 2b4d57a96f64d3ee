package ca.gartetor.app.utils;

import android.view.View;

/**
 * The same gesture handling as {@link SwipableListOnItemTouchListener}, for lists whose rows are
 * {@link SwipableView2}.
 */
public class SwipableListOnItemTouchListener2 extends SwipableListOnItemTouchListener {

    @Override
    protected boolean isSwipable(View row) {
        return row instanceof SwipableView2;
    }

    @Override
    protected void swipe(View row, float delta) {
        ((SwipableView2) row).onSwipe(delta);
    }

    @Override
    protected void release(View row, float delta) {
        ((SwipableView2) row).onSwipeRelease(delta);
    }

    @Override
    protected void cancel(View row) {
        ((SwipableView2) row).resetSwipe();
    }
}
