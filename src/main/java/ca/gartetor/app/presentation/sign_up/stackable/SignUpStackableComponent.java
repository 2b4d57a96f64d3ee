/*
 * Dagger component for the sign-up screen, combining RootActivityComponent and
 * SignUpStackable.Module to inject a SignUpView.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.sign_up.SignUpView;

import dagger.Component;

@Component(
        dependencies = RootActivityComponent.class,
        modules = SignUpStackable.Module.class)
public interface SignUpStackableComponent {

    public void inject(SignUpView view);
}
