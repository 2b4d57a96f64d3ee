/*
 * Stand-in for Mortar-Architect's BottomAppearTransition.
 */
package architect.commons.transition;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import architect.ViewTransition;
import architect.ViewTransitionDirection;

/**
 * Raises the entering view from the bottom over the current one; going back, lowers the exiting
 * view.
 */
public class BottomAppearTransition implements ViewTransition {

    private final Config config = new Config();

    @Override
    public void transition(View enterView, View exitView, ViewTransitionDirection direction, AnimatorSet animatorSet) {
        if (direction == ViewTransitionDirection.FORWARD)
            animatorSet.play(ObjectAnimator.ofFloat(enterView, View.TRANSLATION_Y, exitView.getHeight(), 0f));
        else
            animatorSet.play(ObjectAnimator.ofFloat(exitView, View.TRANSLATION_Y, 0f, exitView.getHeight()));
        animatorSet.setDuration(config.duration);
    }

    @Override
    public boolean hideExitView() {
        return true;
    }
}
