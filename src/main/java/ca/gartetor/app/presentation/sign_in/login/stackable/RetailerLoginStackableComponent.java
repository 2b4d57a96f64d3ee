/*
 * Declares the single injection entry point that fills a RetailerLoginView from this screen's
 * scope.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import ca.gartetor.app.presentation.sign_in.login.RetailerLoginView;

public interface RetailerLoginStackableComponent {
  void inject(RetailerLoginView view);
}
