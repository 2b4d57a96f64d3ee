/*
 * Describes the dashboard total screen as a stackable path. It sets up the screen's Mortar scope
 * with its own Dagger component, which is built from the parent dashboard component, and it
 * creates the screen's view.
 */
package ca.gartetor.app.presentation.dashboard.total.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;
import ca.gartetor.app.presentation.dashboard.stackable.MyDashboardStackableComponent;
import ca.gartetor.app.presentation.dashboard.total.DashboardTotalPresenter;
import ca.gartetor.app.presentation.dashboard.total.DashboardTotalView;

import mortar.MortarScope;

public class DashboardTotalStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {

        // Expects the parent scope's Dagger service to be the dashboard component. Any other type
        // fails with ClassCastException at this assignment.
        MyDashboardStackableComponent parentComponent = parentScope.getService(DaggerService.SERVICE_NAME);
        Object component = DaggerDashboardTotalStackableComponent.builder()
                .myDashboardStackableComponent(parentComponent)
                .module(new Module())
                .build();

        // The component is registered under the same service name so that DashboardTotalView's
        // constructor finds this child component through its context.
        builder.withService(DaggerService.SERVICE_NAME, component);

    }

    @Override
    public DashboardTotalView createView(Context context, ViewGroup parent) {
        // The parent argument is not used, because the view sets its own match-parent layout
        // params.
        return new DashboardTotalView(context);
    }

    /**
     * Module is an inner class, so each instance needs an enclosing DashboardTotalStackable, as
     * configureScope provides.
     */
    @dagger.Module
    public class Module {

        @dagger.Provides
        public DashboardTotalPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, MyDashboardPresenter dashboardPresenter, UserManager userManager) {
            return new DashboardTotalPresenter(rootActivityPresenter, dashboardPresenter, userManager);
        }

    }
}
