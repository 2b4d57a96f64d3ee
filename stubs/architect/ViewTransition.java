/*
 * Part of the stand-in for Mortar-Architect: the common type of the transitions that
 * TransitionsMapping registers.
 */
package architect;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Animation between the view leaving the top of the navigator and the view coming to it.
 */
public interface ViewTransition {

    /**
     * Adds the animators of this transition to animatorSet, which the navigator then starts.
     */
    void transition(View enterView, View exitView, ViewTransitionDirection direction, AnimatorSet animatorSet);

    /**
     * For a screen shown as a modal: whether the views under it are hidden once it is shown.
     */
    boolean hideExitView();
}
