/*
 * Injects a customer login view's dependencies.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import ca.gartetor.app.presentation.sign_in.login.CustomerLoginView;

public interface CustomerLoginStackableComponent {
  void inject(CustomerLoginView view);

}
