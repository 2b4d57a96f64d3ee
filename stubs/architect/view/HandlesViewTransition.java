/*
 * Stand-in for Mortar-Architect's HandlesViewTransition.
 */
package architect.view;

import android.animation.AnimatorSet;

/**
 * Implemented by a view that wants to see, or add to, the transition it enters or leaves with.
 */
public interface HandlesViewTransition {

    /**
     * Called with the transition's animators before they start.
     */
    void onViewTransition(AnimatorSet animations);
}
