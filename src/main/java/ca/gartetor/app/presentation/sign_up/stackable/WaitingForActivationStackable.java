/*
 * Describes the waiting-for-activation screen as a stackable path. configureScope builds a
 * WaitingForActivationStackableComponent from the parent's RootActivityComponent and a new Module,
 * then registers it in this screen's Mortar scope. createView constructs the
 * WaitingForActivationView that the component can inject. The Module's presenter needs three
 * dependencies, including a BusinessManager, all taken from the root component.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.WaitingForActivationPresenter;
import ca.gartetor.app.presentation.sign_up.WaitingForActivationView;

import dagger.Provides;
import mortar.MortarScope;

public class WaitingForActivationStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope must already contain a RootActivityComponent under
        // DaggerService.SERVICE_NAME. It supplies the RootActivityPresenter, UserManager and BusinessManager that
        // the presenter needs.
        RootActivityComponent rootActivityComponentService = parentScope
                .getService(DaggerService.SERVICE_NAME);
        // Module is a non-static inner class, so it can only be created from an instance of this
        // path, as here.
        WaitingForActivationStackableComponent waitingForActivationStackableComponent = DaggerWaitingForActivationStackableComponent.builder()
                .rootActivityComponent(rootActivityComponentService)
                .module(new Module())
                .build();
        // Registering under the same service name as the parent means lookups from this scope find
        // this component rather than the root one.
        builder.withService(DaggerService.SERVICE_NAME, waitingForActivationStackableComponent);
    }

    @Override
    public WaitingForActivationView createView(Context context, ViewGroup container) {
        // The container argument is unused, and the view is built from the context alone.
        WaitingForActivationView waitingForActivationView = new WaitingForActivationView(context);
        return waitingForActivationView;
    }


    /* ----- Dagger ----- */

    @dagger.Module
    public class Module {

        /**
         * Unscoped, so each injection builds a new WaitingForActivationPresenter.
         */
        @Provides
        public WaitingForActivationPresenter providesPresenter(RootActivityPresenter rootActivityPresenter,
                                                                      UserManager userManager,
                                                                      BusinessManager businessManager) {
            return new WaitingForActivationPresenter(rootActivityPresenter, userManager, businessManager);
        }
    }
}
