/*
 * Stand-in for Mortar-Architect's LateralViewTransition.
 */
package architect.commons.transition;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import architect.ViewTransition;
import architect.ViewTransitionDirection;

/**
 * Slides the entering view in from the right and the exiting one out to the left; the other way
 * round going back.
 */
public class LateralViewTransition implements ViewTransition {

    private final Config config;

    public LateralViewTransition(Config config) {
        this.config = config;
    }

    @Override
    public void transition(View enterView, View exitView, ViewTransitionDirection direction, AnimatorSet animatorSet) {
        float width = direction == ViewTransitionDirection.FORWARD ? exitView.getWidth() : -exitView.getWidth();
        animatorSet.play(ObjectAnimator.ofFloat(enterView, View.TRANSLATION_X, width, 0f));
        animatorSet.play(ObjectAnimator.ofFloat(exitView, View.TRANSLATION_X, 0f, -width));
        animatorSet.setDuration(config.duration);
    }

    @Override
    public boolean hideExitView() {
        return true;
    }
}
