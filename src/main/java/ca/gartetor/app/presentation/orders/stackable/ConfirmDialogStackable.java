/*
 * Describes the order-confirmation screen as a stackable navigation path that holds the chosen
 * Deal and quantity. When its scope is built, configureScope makes a Dagger component from the
 * parent scope's RootActivityComponent and a Module bound to this instance. It registers that
 * component under DaggerService's name so the view can be injected from it, and createView builds
 * the ConfirmDialogView.
 */
package ca.gartetor.app.presentation.orders.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.ConfirmDialogPresenter;
import ca.gartetor.app.presentation.orders.ConfirmDialogView;

import mortar.MortarScope;

public class ConfirmDialogStackable implements StackablePath {
    /**
     * Package-private so the parcel wrapper in this package can read and write these fields
     * directly.
     */
    Deal deal;
    int quantity;

    public ConfirmDialogStackable(Deal deal, int quantity) {
        this.deal = deal;
        this.quantity = quantity;
    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope must already hold a RootActivityComponent under this service name; a
        // null there makes the builder throw a NullPointerException.
        builder.withService(DaggerService.SERVICE_NAME, DaggerConfirmDialogStackableComponent.builder()
                .rootActivityComponent(parentScope.<RootActivityComponent>getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build());
    }

    @Override
    public ConfirmDialogView createView(Context context, ViewGroup container) {
        return new ConfirmDialogView(context);
    }

    /**
     * An inner rather than static class, so each Module reads the Deal and quantity of the
     * stackable that created it.
     */
    public class Module {
        public ConfirmDialogPresenter providesPresenter(
                RootActivityPresenter rootActivityPresenter,
                UserManager userManager,
                TaxManager taxManager) {
            return new ConfirmDialogPresenter(
                    rootActivityPresenter,
                    userManager,
                    taxManager,
                    ConfirmDialogStackable.this.deal,
                    ConfirmDialogStackable.this.quantity);
        }
    }
}
