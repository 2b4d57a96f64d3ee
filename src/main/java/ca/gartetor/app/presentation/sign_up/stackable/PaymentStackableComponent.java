/*
 * Dagger component for the payment screen, drawing on RootActivityComponent and
 * PaymentStackable.Module to inject a PaymentView.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.sign_up.PaymentView;

import dagger.Component;

@Component(
        dependencies = RootActivityComponent.class,
        modules = PaymentStackable.Module.class)
public interface PaymentStackableComponent {

    public void inject(PaymentView view);
}
