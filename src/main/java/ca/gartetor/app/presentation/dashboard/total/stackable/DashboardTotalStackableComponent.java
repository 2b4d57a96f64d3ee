/*
 * Dagger component for the dashboard total screen. It takes its presenter's dependencies from the
 * parent dashboard component and the presenter itself from DashboardTotalStackable.Module.
 */
package ca.gartetor.app.presentation.dashboard.total.stackable;

import ca.gartetor.app.presentation.dashboard.stackable.MyDashboardStackableComponent;
import ca.gartetor.app.presentation.dashboard.total.DashboardTotalView;

import dagger.Component;

@Component(dependencies = MyDashboardStackableComponent.class, modules = DashboardTotalStackable.Module.class)
public interface DashboardTotalStackableComponent {

    public void inject(DashboardTotalView dashboardTotalView);

}
