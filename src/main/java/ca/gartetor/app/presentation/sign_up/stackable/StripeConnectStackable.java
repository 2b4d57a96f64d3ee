/*
 * Describes the Stripe Connect screen as a stackable path. configureScope creates a
 * StripeConnectStackableComponent from the parent scope's RootActivityComponent and a new Module
 * and registers it in this screen's Mortar scope. createView constructs the StripeConnectView that
 * the component can inject.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.StripeConnectPresenter;
import ca.gartetor.app.presentation.sign_up.StripeConnectView;

import dagger.Provides;
import mortar.MortarScope;

public class StripeConnectStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // A RootActivityComponent must already sit in the parent scope under
        // DaggerService.SERVICE_NAME. The builder takes the presenter's RootActivityPresenter and
        // UserManager from it.
        RootActivityComponent rootActivityComponentService = parentScope
                .getService(DaggerService.SERVICE_NAME);
        StripeConnectStackableComponent stripeConnectStackableComponent = DaggerStripeConnectStackableComponent.builder()
                .rootActivityComponent(rootActivityComponentService)
                .module(new Module())
                .build();
        builder.withService(DaggerService.SERVICE_NAME, stripeConnectStackableComponent);
    }

    @Override
    public StripeConnectView createView(Context context, ViewGroup container) {
        // The container parameter is ignored, and only the context is passed on.
        StripeConnectView stripeConnectView = new StripeConnectView(context);
        return stripeConnectView;
    }


    /* ----- Dagger ----- */

    @dagger.Module
    public class Module {

        /**
         * Unscoped, so each injection gets a new StripeConnectPresenter.
         */
        @Provides
        public StripeConnectPresenter providesPresenter(RootActivityPresenter rootActivityPresenter,
                                                        UserManager userManager) {
            return new StripeConnectPresenter(rootActivityPresenter, userManager);
        }
    }
}
