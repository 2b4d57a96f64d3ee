/*
 * Stand-in for Mortar-Architect's PresentedFrameLayout.
 */
package architect.commons.view;

import android.content.Context;
import android.widget.FrameLayout;

import mortar.ViewPresenter;

/**
 * FrameLayout with an injected presenter, which the view leaves when it is detached from the
 * window. Taking the view is left to subclasses.
 */
public abstract class PresentedFrameLayout<T extends ViewPresenter> extends FrameLayout {

    /**
     * Set by PresentedFrameLayout_MembersInjector.
     */
    protected T presenter;

    public PresentedFrameLayout(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }
}
