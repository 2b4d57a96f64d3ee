/*
 * Puts a presenter into a welcome login view by passing the view to the base layout's injector
 * together with the presenter provider.
 */
package ca.gartetor.app.presentation.sign_in.login;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeLoginView_MembersInjector implements MembersInjector<WelcomeLoginView> {
  private final Provider<WelcomeLoginPresenter> presenterProvider;

  public WelcomeLoginView_MembersInjector(Provider<WelcomeLoginPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeLoginView> create(Provider<WelcomeLoginPresenter> presenterProvider) {
    return new WelcomeLoginView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeLoginView instance) {
    // A null view fails here with a clear message, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
