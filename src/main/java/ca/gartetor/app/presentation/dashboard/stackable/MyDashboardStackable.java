/*
 * Describes the dashboard screen as a stackable path. configureScope reads the parent scope's
 * Dagger service as a RootActivityComponent, builds the dashboard component from it and a new
 * Module, and registers that component in the child scope under the same service name. Lookups of
 * that name in the child scope therefore find the dashboard component. createView builds a
 * MyDashboardView for the given context.
 */
package ca.gartetor.app.presentation.dashboard.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardView;

import mortar.MortarScope;

public class MyDashboardStackable implements StackablePath {

    public MyDashboardStackable() {
    }

    @Override
    public void configureScope(MortarScope.Builder mortarScopeBuilder, MortarScope mortarScope) {

        MyDashboardStackableComponent component =
                DaggerMyDashboardStackableComponent.builder()
                        .rootActivityComponent((RootActivityComponent) mortarScope.getService(DaggerService.SERVICE_NAME))
                        .module(new Module())
                        .build();

        mortarScopeBuilder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public MyDashboardView createView(Context context, ViewGroup viewGroup) {
        return new MyDashboardView(context);
    }

    /**
     * Module is an inner, non-static class, so each instance holds a reference to the enclosing
     * MyDashboardStackable; configureScope creates it from that instance.
     */
    public class Module {

        public MyDashboardPresenter providesPresenter(RootActivityPresenter rootActivityPresenter,  OrderManager orderManager) {
            // Each call builds a new presenter.
            return new MyDashboardPresenter(rootActivityPresenter,  orderManager);
        }
    }
}
