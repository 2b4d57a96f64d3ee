/*
 * Describes the my-orders screen as a stackable path that sets up the screen's Mortar scope with
 * its own dependency component and creates its view. configureScope needs the parent's
 * RootActivityComponent in the enclosing scope, then registers the child component under the same
 * service name.
 */
package ca.gartetor.app.presentation.orders.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.MyOrdersPresenter;
import ca.gartetor.app.presentation.orders.MyOrdersView;

import mortar.MortarScope;

public class MyOrdersStackable implements StackablePath {
    /**
     * Inner non-static class, so each Module needs an enclosing MyOrdersStackable, which
     * configureScope supplies. providesPresenter returns a new presenter on every call; sharing
     * comes from the component's scoping.
     */
    public class Module {
        public MyOrdersPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, OrderManager orderManager) {
            return new MyOrdersPresenter(rootActivityPresenter, orderManager);
        }

    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope mortarScope) {
        // Casts whatever the parent scope registered under DaggerService.SERVICE_NAME; anything
        // other than a RootActivityComponent throws ClassCastException here.
        RootActivityComponent parentComponent = (RootActivityComponent) mortarScope.getService(DaggerService.SERVICE_NAME);
        MyOrdersStackableComponent component = DaggerMyOrdersStackableComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();

        // Registering under the same name makes the child component, not the parent, what lookups
        // in the new scope find.
        builder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public MyOrdersView createView(Context context, ViewGroup viewGroup) {
        return new MyOrdersView(context);
    }
}
