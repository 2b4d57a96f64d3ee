/*
 * Activity-level component: injects RootActivity and re-declares the presenter accessor.
 */
package ca.gartetor.app;

import ca.gartetor.app.presentation.RootActivityPresenter;

public interface RootActivityComponent extends RootActivityDependencies {
    void inject(RootActivity activity);

    @Override
    RootActivityPresenter rootActivityPresenter();
}
