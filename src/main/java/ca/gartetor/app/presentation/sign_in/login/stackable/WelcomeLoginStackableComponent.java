package ca.gartetor.app.presentation.sign_in.login.stackable;

import ca.gartetor.app.presentation.sign_in.login.WelcomeLoginView;

/**
 * Declares the single injection entry point that fills a WelcomeLoginView from this screen's
 * scope.
 */
public interface WelcomeLoginStackableComponent {
  void inject(WelcomeLoginView view);
}
