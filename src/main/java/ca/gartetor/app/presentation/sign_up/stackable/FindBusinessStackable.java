/*
 * Describes the find-business screen as a stackable path that carries the sign-up details entered
 * so far. configureScope builds a Dagger component from the parent scope's component and this
 * path's Module, and registers it as the new scope's Dagger service. createView supplies a
 * FindBusinessView. The Module is an inner class, so the presenter it creates receives this
 * instance's five strings.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.FindBusinessPresenter;
import ca.gartetor.app.presentation.sign_up.FindBusinessView;

import mortar.MortarScope;

public class FindBusinessStackable implements StackablePath {
    String firstName;
    String lastName;
    String email;
    String phoneNumber;
    String password;

    public FindBusinessStackable(
            String firstName,
            String lastName,
            String email,
            String phoneNumber,
            String password) {

        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope's Dagger service is cast to RootActivityComponent; if the parent
        // registered a different type, this throws ClassCastException.
        builder.withService(DaggerService.SERVICE_NAME, DaggerFindBusinessStackableComponent.builder()
                .rootActivityComponent((RootActivityComponent) parentScope.getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build());
    }

    @Override
    public FindBusinessView createView(Context context, ViewGroup parent) {
        return new FindBusinessView(context);
    }

    /**
     * The Module is non-static so providesPresenter can read the outer path's fields. A new Module
     * is created per scope, inside configureScope.
     */
    public class Module {
        public FindBusinessPresenter providesPresenter(GoogleApiManager googleApiManager, RootActivityPresenter rootActivityPresenter){
            return new FindBusinessPresenter(
                    firstName,
                    lastName,
                    email,
                    phoneNumber,
                    password,
                    googleApiManager,
                    rootActivityPresenter);
        }
    }
}
