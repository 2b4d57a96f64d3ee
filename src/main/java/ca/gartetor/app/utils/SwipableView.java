package ca.gartetor.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * A list row whose content can be dragged sideways to uncover a label behind it. Dragging the
 * content right uncovers the left label and a long enough drag ends in a left swipe; dragging it
 * left uncovers the right label and ends in a right swipe. The touch handling is done by
 * SwipableListOnItemTouchListener, which calls onSwipe and onSwipeRelease.
 */
public abstract class SwipableView extends FrameLayout {

    /**
     * Receives the row's click and completed swipes. enable() decides whether the row may be
     * swiped at all.
     */
    public interface SwipeListener {
        void onClick();

        void onLeftSwipe();

        void onRightSwipe();

        boolean enable();
    }

    private final TextView mLeftSwipeView;
    private final TextView mRightSwipeView;
    private final View mContent;
    private SwipeListener mListener;

    /**
     * The content is created and bound here, so subclasses can fill their bound fields as soon as
     * their own constructor has run. getContent is called before the subclass constructor, so it
     * must only inflate.
     */
    public SwipableView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLeftSwipeView = createSwipeView(Gravity.START | Gravity.CENTER_VERTICAL);
        mRightSwipeView = createSwipeView(Gravity.END | Gravity.CENTER_VERTICAL);

        mContent = getContent(this);
        addView(mContent);
        ButterKnife.bind(this);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
    }

    /**
     * Both labels fill the row behind the content and stay hidden until a drag uncovers one.
     */
    private TextView createSwipeView(int gravity) {
        TextView textView = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(gravity);
        textView.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Returns the row content, inflated without attaching it; this view adds it on top of the
     * swipe labels.
     */
    public abstract View getContent(ViewGroup container);

    public void setSwipeListener(SwipeListener listener) {
        mListener = listener;
    }

    public void setLeftSwipeBackground(Drawable background) {
        mLeftSwipeView.setBackground(background);
    }

    public void setRightSwipeBackground(Drawable background) {
        mRightSwipeView.setBackground(background);
    }

    public void setLeftSwipeText(String text) {
        mLeftSwipeView.setText(text);
    }

    public void setRightSwipeText(String text) {
        mRightSwipeView.setText(text);
    }

    public void setLeftSwipeTextColor(int color) {
        mLeftSwipeView.setTextColor(color);
    }

    public void setRightSwipeTextColor(int color) {
        mRightSwipeView.setTextColor(color);
    }

    /**
     * The size is in pixels.
     */
    public void setLeftSwipeTextSize(int size) {
        mLeftSwipeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setRightSwipeTextSize(int size) {
        mRightSwipeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setLeftSwipeTextTypeface(Typeface typeface) {
        mLeftSwipeView.setTypeface(typeface);
    }

    public void setRightSwipeTextTypeface(Typeface typeface) {
        mRightSwipeView.setTypeface(typeface);
    }

    private boolean isSwipeEnabled() {
        return mListener != null && mListener.enable();
    }

    /**
     * delta is the horizontal distance from where the drag started, positive to the right. The
     * content follows it and the label on the uncovered side is shown.
     */
    public void onSwipe(float delta) {
        if (isSwipeEnabled()) {
            mLeftSwipeView.setVisibility(delta > 0 ? VISIBLE : GONE);
            mRightSwipeView.setVisibility(delta < 0 ? VISIBLE : GONE);
            mContent.setTranslationX(delta);
        }
    }

    /**
     * A drag shorter than a third of the row's width slides back. A longer one slides the content
     * out on its side, then the listener is told. Either way the row ends at rest with both labels
     * hidden.
     */
    public void onSwipeRelease(float delta) {
        if (!isSwipeEnabled()) {
            return;
        }
        final boolean completed = Math.abs(delta) >= getWidth() / 3f;
        final boolean left = delta > 0;
        float target = !completed ? 0 : (left ? getWidth() : -getWidth());
        mContent.animate()
                .translationX(target)
                .setInterpolator(completed ? new AccelerateDecelerateInterpolator() : new AccelerateInterpolator())
                .setDuration(150)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mContent.animate().setListener(null);
                        if (completed && mListener != null) {
                            if (left) {
                                mListener.onLeftSwipe();
                            } else {
                                mListener.onRightSwipe();
                            }
                        }
                        resetSwipe();
                    }
                });
    }

    /**
     * Puts the content back at rest at once and hides both labels.
     */
    public void resetSwipe() {
        mContent.setTranslationX(0);
        mLeftSwipeView.setVisibility(GONE);
        mRightSwipeView.setVisibility(GONE);
    }
}
