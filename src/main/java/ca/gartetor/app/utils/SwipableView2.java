/*
 * Frame layout whose subclass-supplied content view is dragged left to reveal a label, then
 * snapped back or slid off. Callers pass drag distances to onSwipe and the final distance to
 * onSwipeRelease; the listener must be set first, since both ask its enable() whether swiping is
 * allowed, and it also receives clicks and completed swipes.
 */
package ca.gartetor.app.utils;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class SwipableView2 extends FrameLayout {
    public View mContent;
    public TextView mRightTextView;
    private SwipableView.SwipeListener mListener;

    public SwipableView2(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Skipped in the layout editor; otherwise the content and label views are fetched from the
        // subclass on each attach.
        if (!isInEditMode()) {
            this.mContent = getContent(this);
            this.mRightTextView = getRightSwipe(this);

            // Add on click listener
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.onClick();
                }
            });
        }
    }

    public abstract View getContent(ViewGroup parent);

    public abstract TextView getRightSwipe(ViewGroup parent);

    public void resetSwipe() {
        this.mContent.setTranslationX(0);
    }

    public void onSwipe(float delta) {
        // Only leftward drags (negative delta) move the content; the label is hidden while content
        // x plus delta stays zero or more.
        if (delta < 0 && mListener.enable()) {
            if (this.mContent.getX() + delta >= 0) {
                this.mRightTextView.setVisibility(GONE);
            } else {
                this.mRightTextView.setVisibility(VISIBLE);
            }

            this.mContent.setTranslationX(delta);
        }
    }

    public void onSwipeRelease(float delta) {
        if (mListener.enable()) {
            // 740 / 2 is integer division giving 370: a release under 370 px either way snaps
            // back, a larger leftward one completes the swipe, and a larger rightward one does
            // nothing.
            if (Math.abs(delta) < 740 / 2) {
                resetContentPosition(delta);
            } else if (delta < 0) {
                rightSwipe(delta);
            }
        }
    }

    public void resetContentPosition(float delta) {
        this.mContent.animate().
                translationXBy(-delta)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(150)
                .setListener(null);
    }

    public void rightSwipe(float delta) {
        if (mListener.enable()) {
            // Translation is delta after onSwipe, so moving by -width - delta ends at -width; with
            // width 1080 and delta -500 it moves by -580. On animation end the listener is told
            // and the content jumps back to zero.
            this.mContent.animate()
                    .translationXBy(-this.getWidth() - delta)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(150)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (mListener != null)
                                mListener.onRightSwipe();
                            resetSwipe();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
        }
    }

    public void setSwipeListener(SwipableView.SwipeListener listener) {
        this.mListener = listener;
    }
}
