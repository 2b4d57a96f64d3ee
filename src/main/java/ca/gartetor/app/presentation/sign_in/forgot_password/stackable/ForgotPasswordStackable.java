/*
 * Describes the forgot-password screen as a stackable navigation path. configureScope puts a
 * Dagger component into the new Mortar scope, built from the parent scope's root activity
 * component. createView builds the view, whose constructor fetches that component from its context
 * to inject its presenter, so configureScope must run for a scope before views are created in it.
 */
package ca.gartetor.app.presentation.sign_in.forgot_password.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.forgot_password.ForgotPasswordPresenter;
import ca.gartetor.app.presentation.sign_in.forgot_password.ForgotPasswordView;

import mortar.MortarScope;

public class ForgotPasswordStackable implements StackablePath
{
    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope)
    {
        builder.withService(DaggerService.SERVICE_NAME,
                DaggerForgotPasswordStackableComponent.builder()
                        .rootActivityComponent((RootActivityComponent) parentScope.getService(
                                DaggerService.SERVICE_NAME))
                        .module(new Module())
                        .build());
    }

    @Override
    public ForgotPasswordView createView(Context context, ViewGroup parent)
    {
        return new ForgotPasswordView(context);
    }

    /**
     * A non-static inner class, so it needs an enclosing instance, as in configureScope.
     */
    public class Module
    {
        public ForgotPasswordPresenter providesPresenter(RootActivityPresenter rootActivityPresenter)
        {
            return new ForgotPasswordPresenter(rootActivityPresenter);
        }
    }
}
