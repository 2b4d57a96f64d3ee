/*
 * Adds the root activity presenter to what AppDependencies already exposes.
 */
package ca.gartetor.app;

import ca.gartetor.app.presentation.RootActivityPresenter;

public interface RootActivityDependencies extends AppDependencies {

    RootActivityPresenter rootActivityPresenter();
}
