package ca.gartetor.app.utils;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns a horizontal drag on a row of a RecyclerView into swipe calls on that row, which must be a
 * {@link SwipableView}. A drag becomes a swipe once it has moved past the touch slop more sideways
 * than up or down; from then on the list takes the gesture, so the row gets no click and the list
 * does not scroll. Vertical drags and taps are left to the list and the row.
 */
public class SwipableListOnItemTouchListener implements RecyclerView.OnItemTouchListener {

    private View mRow;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mSwiping = false;
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                mRow = isSwipable(child) ? child : null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRow != null && !mSwiping) {
                    float dx = Math.abs(event.getX() - mDownX);
                    float dy = Math.abs(event.getY() - mDownY);
                    int touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
                    if (dx > touchSlop && dx > dy) {
                        mSwiping = true;
                        // Keeps a pull-to-refresh parent from taking over the gesture.
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRow = null;
                mSwiping = false;
                break;
        }
        return mSwiping;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (mRow == null) {
            return;
        }
        float delta = event.getX() - mDownX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                swipe(mRow, delta);
                break;
            case MotionEvent.ACTION_UP:
                release(mRow, delta);
                mRow = null;
                mSwiping = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                cancel(mRow);
                mRow = null;
                mSwiping = false;
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Whether a row can be swiped by this listener.
     */
    protected boolean isSwipable(View row) {
        return row instanceof SwipableView;
    }

    protected void swipe(View row, float delta) {
        ((SwipableView) row).onSwipe(delta);
    }

    protected void release(View row, float delta) {
        ((SwipableView) row).onSwipeRelease(delta);
    }

    /**
     * A cancelled gesture puts the row back at rest.
     */
    protected void cancel(View row) {
        ((SwipableView) row).resetSwipe();
    }
}
