/*
 * Describes the per-day dashboard screen as a stackable path: it configures the screen's scope and
 * creates its view.
 */
package ca.gartetor.app.presentation.dashboard.per_day.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;
import ca.gartetor.app.presentation.dashboard.per_day.DashboardPerDayPresenter;
import ca.gartetor.app.presentation.dashboard.per_day.DashboardPerDayView;
import ca.gartetor.app.presentation.dashboard.stackable.MyDashboardStackableComponent;

import mortar.MortarScope;

public class DashboardPerDayStackable implements StackablePath {

  @Override
  public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {

    // The parent scope's Dagger service is cast to the dashboard component, so this path must sit
    // inside a scope that registered one. The new component is then registered under the same
    // service name, where the view's constructor finds it.
    DashboardPerDayStackableComponent component = DaggerDashboardPerDayStackableComponent.builder()
        .myDashboardStackableComponent((MyDashboardStackableComponent) parentScope.getService(DaggerService.SERVICE_NAME))
        .module(new Module())
        .build();

    builder.withService(DaggerService.SERVICE_NAME, component);
  }

  @Override
  public DashboardPerDayView createView(Context context, ViewGroup container) {
    DashboardPerDayView dashboardPerDayView = new DashboardPerDayView(context);
    return dashboardPerDayView;
  }

  public class Module {

    /**
     * Returns a new presenter on each call. The single instance per scope comes from the
     * component's scoped provider, not from this method.
     */
    public DashboardPerDayPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, MyDashboardPresenter dashboardPresenter) {
      return new DashboardPerDayPresenter(rootActivityPresenter, dashboardPresenter);
    }
  }
}
