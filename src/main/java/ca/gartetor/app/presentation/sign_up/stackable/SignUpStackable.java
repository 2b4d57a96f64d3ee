/*
 * Describes the sign-up screen as a stackable path. configureScope builds a
 * SignUpStackableComponent on the parent's RootActivityComponent with a new Module and registers
 * it in this screen's Mortar scope under DaggerService.SERVICE_NAME. createView constructs the
 * SignUpView that the component can inject.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.SignUpPresenter;
import ca.gartetor.app.presentation.sign_up.SignUpView;

import dagger.Provides;
import mortar.MortarScope;

public class SignUpStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // Requires a RootActivityComponent already registered in the parent scope under
        // DaggerService.SERVICE_NAME, because it supplies the presenter's dependencies.
        RootActivityComponent rootActivityComponentService = parentScope
                .getService(DaggerService.SERVICE_NAME);
        SignUpStackableComponent restaurantRegistrationStackableComponent = DaggerSignUpStackableComponent.builder()
                .rootActivityComponent(rootActivityComponentService)
                .module(new Module())
                .build();
        builder.withService(DaggerService.SERVICE_NAME, restaurantRegistrationStackableComponent);
    }

    @Override
    public SignUpView createView(Context context, ViewGroup container) {
        // The container is not used, and only the context reaches the view.
        SignUpView restaurantRegistrationView = new SignUpView(context);
        return restaurantRegistrationView;
    }


    /* ----- Dagger ----- */

    @dagger.Module
    public class Module {

        /**
         * No scope annotation, so each request yields a new SignUpPresenter.
         */
        @Provides
        public SignUpPresenter providesPresenter(RootActivityPresenter rootActivityPresenter,
                                                 UserManager userManager) {
            return new SignUpPresenter(rootActivityPresenter, userManager);
        }
    }
}
