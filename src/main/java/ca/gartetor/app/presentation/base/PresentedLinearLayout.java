/*
 * Linear-layout base for presenter-driven screens, working like the frame-layout base: on attach
 * it gives itself to the presenter and then reports the attach, and it sends back presses to
 * goBack.
 */
package ca.gartetor.app.presentation.base;

import android.animation.AnimatorSet;
import android.content.Context;

import architect.view.HandlesBack;
import architect.view.HandlesViewTransition;
import architect.view.HasPresenter;

import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.utils.TrackableView;

public abstract class PresentedLinearLayout<T extends AbstractPresenter> extends architect.commons.view.PresentedLinearLayout<T> implements HandlesBack, HandlesViewTransition, HasPresenter<T>, TrackableView {
    public PresentedLinearLayout(Context context) {
        super(context);
    }

    @Override
    public void onViewTransition(AnimatorSet animations) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The order matters: the presenter needs the view before its onViewAttachedToWindow, which
        // may read it through getView().
        presenter.takeView(this);
        presenter.onViewAttachedToWindow();
    }

    @Override
    public boolean onBackPressed() {
        presenter.goBack();
        // The press is always reported as handled, so it never reaches any other back handler.
        return true;
    }

    @Override
    public T getPresenter() {
        return presenter;
    }
}
