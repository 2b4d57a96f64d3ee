/*
 * Stand-in for Mortar-Architect's PresentedLinearLayout.
 */
package architect.commons.view;

import android.content.Context;
import android.widget.LinearLayout;

import mortar.ViewPresenter;

/**
 * LinearLayout with an injected presenter, which the view leaves when it is detached from the
 * window. Taking the view is left to subclasses.
 */
public abstract class PresentedLinearLayout<T extends ViewPresenter> extends LinearLayout {

    /**
     * Set by PresentedLinearLayout_MembersInjector.
     */
    protected T presenter;

    public PresentedLinearLayout(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }
}
