/*
 * Stand-in for Mortar-Architect's ModalTransition.
 */
package architect.commons.transition;

import android.animation.AnimatorSet;
import android.view.View;

import architect.ViewTransition;
import architect.ViewTransitionDirection;

/**
 * Base of the transitions of screens shown over the current one, which stays visible under them.
 * It only sets the duration; subclasses add the animators.
 */
public class ModalTransition implements ViewTransition {

    protected final Config config;

    public ModalTransition() {
        this(new Config());
    }

    public ModalTransition(Config config) {
        this.config = config;
    }

    @Override
    public void transition(View enterView, View exitView, ViewTransitionDirection direction, AnimatorSet animatorSet) {
        animatorSet.setDuration(config.duration);
    }

    @Override
    public boolean hideExitView() {
        return false;
    }
}
