/*
 * Loading overlay that appears only if loading lasts longer than 500 ms and, once shown, stays up
 * at least 800 ms before hiding and calling back. show and hide coordinate through mToBeVisible
 * and the moment the overlay became visible, and it consumes the touches it receives.
 */
package ca.gartetor.app.presentation.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ca.gartetor.app.R;

import java.util.Date;

public class LoadingView extends FrameLayout {
    TextView mTextView;

    /**
     * Zero means the overlay has not appeared since the last hide; hide uses this to choose
     * between hiding at once and waiting.
     */
    private long mTimeStartedVisible;
    private boolean mToBeVisible;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_loading, this);
        mTextView = (TextView) findViewById(R.id.view_loading_text_view);


        setVisibility(View.INVISIBLE);
    }

    public void show() {
        mTextView.setVisibility(GONE);

        mToBeVisible = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A hide inside the 500 ms clears the flag, so this delayed task then does nothing
                // and the overlay never flashes.
                if (mToBeVisible) {
                    setVisibility(View.VISIBLE);
                    mTimeStartedVisible = new Date().getTime();
                }
            }
        }, 500);
    }

    public void hide(final LoadingCallback callback) {
        mToBeVisible = false;

        // The overlay never appeared, so it is hidden and the callback runs right away.
        if (mTimeStartedVisible == 0) {
            setVisibility(View.INVISIBLE);

            if (callback != null)
                callback.doneLoading();
        } else {
            // Keep the loader on screen for at least 800 ms once it has appeared
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: visible at t=1000 and hidden at t=1300 gives a delay of
                    // 800-300=500, so it disappears at t=1800; after more than 800 ms the delay is
                    // negative and the task runs as soon as possible.
                    setVisibility(View.INVISIBLE);
                    // Resetting to zero sends the next hide down the immediate path unless show
                    // makes the overlay visible again first.
                    mTimeStartedVisible = 0;

                    if (callback != null)
                        callback.doneLoading();
                }
            }, 800 - (new Date().getTime() - mTimeStartedVisible));
        }
    }

    @Override
    public boolean isShown() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public interface LoadingCallback {
        void doneLoading();
    }
}
