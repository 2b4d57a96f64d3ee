/*
 * Describes the payment screen as a stackable path. configureScope builds a
 * PaymentStackableComponent from the parent scope's RootActivityComponent plus a new Module and
 * registers it in the screen's Mortar scope. createView constructs the PaymentView that the
 * component can inject.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.PaymentPresenter;
import ca.gartetor.app.presentation.sign_up.PaymentView;

import dagger.Provides;
import mortar.MortarScope;

public class PaymentStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope must already hold a RootActivityComponent under
        // DaggerService.SERVICE_NAME, since the component builder needs it for the presenter's
        // dependencies.
        RootActivityComponent rootActivityComponentService = parentScope
                .getService(DaggerService.SERVICE_NAME);
        PaymentStackableComponent paymentStackableComponent = DaggerPaymentStackableComponent.builder()
                .rootActivityComponent(rootActivityComponentService)
                .module(new Module())
                .build();
        builder.withService(DaggerService.SERVICE_NAME, paymentStackableComponent);
    }

    @Override
    public PaymentView createView(Context context, ViewGroup container) {
        // The container argument is ignored, and the view is built from the context alone.
        PaymentView paymentView = new PaymentView(context);
        return paymentView;
    }


    /* ----- Dagger ----- */

    @dagger.Module
    public class Module {

        /**
         * Unscoped, so each injection gets a new PaymentPresenter.
         */
        @Provides
        public PaymentPresenter providesPresenter(RootActivityPresenter rootActivityPresenter,
                                                  UserManager userManager) {
            return new PaymentPresenter(rootActivityPresenter, userManager);
        }
    }
}
