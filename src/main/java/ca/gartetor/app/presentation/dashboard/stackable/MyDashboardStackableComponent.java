/*
 * Declares the dashboard component: everything RootActivityDependencies exposes, plus injection of
 * MyDashboardView and direct access to the presenter.
 */
package ca.gartetor.app.presentation.dashboard.stackable;

import ca.gartetor.app.RootActivityDependencies;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardView;

public interface MyDashboardStackableComponent extends RootActivityDependencies {
    void inject(MyDashboardView view);
    MyDashboardPresenter myDashboardPresenter();
}
