/*
 * Describes the screen for one order type: it carries the type, sets up its scope's injection
 * component and creates the view. configureScope builds a DaggerListOrdersStackableComponent from
 * the parent scope's component and registers it under the Dagger service name. ListOrdersView
 * reads it back from there in its constructor.
 */
package ca.gartetor.app.presentation.orders.list_orders.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.MyOrdersPresenter;
import ca.gartetor.app.presentation.orders.list_orders.ListOrdersPresenter;
import ca.gartetor.app.presentation.orders.list_orders.ListOrdersView;
import ca.gartetor.app.presentation.orders.stackable.MyOrdersStackableComponent;

import mortar.MortarScope;

public class ListOrdersStackable implements StackablePath {

    /**
     * Package-private so ListOrdersStackable$$Parcelable can read it; it is the only state saved.
     */
    Order.Type type;

    public ListOrdersStackable(Order.Type type) {
        this.type = type;
    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        ListOrdersStackableComponent component = DaggerListOrdersStackableComponent.builder()
                .myOrdersStackableComponent((MyOrdersStackableComponent) parentScope.getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build();

        builder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public ListOrdersView createView(Context context, ViewGroup container) {
        return new ListOrdersView(context);
    }

    /**
     * An inner class, so providesPresenter reads the enclosing stackable's type when it builds the
     * presenter.
     */
    public class Module {

        public ListOrdersPresenter providesPresenter(RootActivityPresenter root, MyOrdersPresenter parent) {
            return new ListOrdersPresenter(root, parent, type);
        }
    }
}
