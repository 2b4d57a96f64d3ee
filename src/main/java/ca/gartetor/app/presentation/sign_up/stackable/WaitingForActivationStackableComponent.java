/*
 * Dagger component for the waiting-for-activation screen, combining RootActivityComponent and
 * WaitingForActivationStackable.Module to inject a WaitingForActivationView.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.sign_up.WaitingForActivationView;

import dagger.Component;

@Component(
        dependencies = RootActivityComponent.class,
        modules = WaitingForActivationStackable.Module.class)
public interface WaitingForActivationStackableComponent {

    public void inject(WaitingForActivationView view);
}
