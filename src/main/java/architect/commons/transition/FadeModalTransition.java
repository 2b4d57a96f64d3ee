/*
 * Adds an alpha fade on top of the animation that the ModalTransition parent builds: on forward
 * moves the entering view fades in, and in any other direction the exiting view fades out.
 */
package architect.commons.transition;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import architect.ViewTransitionDirection;

public class FadeModalTransition
	extends ModalTransition
{
	/**
	 * Value returned by hideExitView(); it starts as false and nothing in this class sets it.
	 */
	protected boolean hideExitView;

	public FadeModalTransition()
	{
	}

	public FadeModalTransition(Config config)
	{
		super(config);
	}

	@Override
	public void transition(View enterView, View exitView, ViewTransitionDirection direction, AnimatorSet animatorSet)
	{
		super.transition(enterView, exitView, direction, animatorSet);
		if (direction == ViewTransitionDirection.FORWARD)
			animatorSet.play(ObjectAnimator.ofFloat(enterView, View.ALPHA, 0f, 1f));
		else
			animatorSet.play(ObjectAnimator.ofFloat(exitView, View.ALPHA, 1f, 0f));
	}

	@Override
	public boolean hideExitView()
	{
		return hideExitView;
	}
}
