package ca.gartetor.app.presentation.sign_in.login.stackable;

import ca.gartetor.app.presentation.sign_in.login.TutorialView;

/**
 * Declares the single injection entry point that fills a TutorialView from this screen's scope.
 */
public interface TutorialStackableComponent {
  void inject(TutorialView view);
}
