/*
 * Describes the screen shown after an order is confirmed, as a stackable navigation path holding
 * the Deal and the resulting Order. configureScope builds the screen's Dagger component from the
 * parent scope's RootActivityComponent and a Module tied to this instance, and registers it under
 * DaggerService's name. createView returns a new ConfirmedOrderView.
 */
package ca.gartetor.app.presentation.orders.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.ConfirmedOrderPresenter;
import ca.gartetor.app.presentation.orders.ConfirmedOrderView;

import mortar.MortarScope;

public class ConfirmedOrderStackable implements StackablePath {
    /**
     * Package-private so the parcel wrapper in this package can access these fields directly.
     */
    Deal deal;
    Order order;

    public ConfirmedOrderStackable(Deal deal, Order order) {
        this.deal = deal;
        this.order = order;
    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope must provide a RootActivityComponent under the same service name, or
        // the builder throws.
        builder.withService(DaggerService.SERVICE_NAME, DaggerConfirmedOrderStackableComponent.builder()
                .rootActivityComponent(parentScope.<RootActivityComponent>getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build());
    }

    @Override
    public ConfirmedOrderView createView(Context context, ViewGroup container) {
        return new ConfirmedOrderView(context);
    }

    /**
     * An inner class, so providesPresenter reads this stackable's Deal and Order when the
     * presenter is created.
     */
    public class Module {
        public ConfirmedOrderPresenter providesPresenter(RootActivityPresenter rootActivityPresenter) {
            return new ConfirmedOrderPresenter(
                    rootActivityPresenter,
                    ConfirmedOrderStackable.this.deal,
                    ConfirmedOrderStackable.this.order);
        }
    }
}
