/*
 * Dagger component for the Stripe Connect screen that draws on RootActivityComponent and
 * StripeConnectStackable.Module to inject a StripeConnectView.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.sign_up.StripeConnectView;

import dagger.Component;

@Component(
        dependencies = RootActivityComponent.class,
        modules = StripeConnectStackable.Module.class)
public interface StripeConnectStackableComponent {

    public void inject(StripeConnectView view);
}
