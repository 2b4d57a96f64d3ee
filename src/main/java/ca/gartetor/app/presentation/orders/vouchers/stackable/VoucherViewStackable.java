/*
 * Navigation path for the voucher screen that carries one deal and one order. configureScope
 * builds the screen's component from the parent scope's Dagger service and registers it under the
 * same service name in the new scope. createView creates the VoucherViewView. Module is an inner
 * class, so the presenter it builds receives this path's deal and order.
 */
package ca.gartetor.app.presentation.orders.vouchers.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.vouchers.VoucherViewPresenter;
import ca.gartetor.app.presentation.orders.vouchers.VoucherViewView;

import mortar.MortarScope;

public class VoucherViewStackable implements StackablePath {

    /**
     * Package-private so the Parcelable wrapper in this package can read them when writing the
     * path.
     */
    Deal deal;
    Order order;

    public VoucherViewStackable(Deal deal, Order order) {
        this.deal = deal;
        this.order = order;
    }


    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // The cast assumes the parent scope's Dagger service is a RootActivityComponent; any other
        // type throws ClassCastException here.
        builder.withService(DaggerService.SERVICE_NAME,
                DaggerVoucherViewStackableComponent.builder()
                        .rootActivityComponent(
                                (RootActivityComponent) parentScope
                                        .getService(DaggerService.SERVICE_NAME))
                        .module(new Module())
                        .build());
    }

    @Override
    public VoucherViewView createView(Context context, ViewGroup viewGroup) {
        return new VoucherViewView(context);
    }

    /**
     * Non-static, so each Module needs an enclosing path; that is why it is created inside
     * configureScope and can read deal and order.
     */
    public class Module {
        public VoucherViewPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, BusinessManager businessManager, GoogleApiManager googleApiManager, OrderManager orderManager) {
            return new VoucherViewPresenter(rootActivityPresenter, businessManager, googleApiManager, orderManager, deal, order);
        }
    }

}
