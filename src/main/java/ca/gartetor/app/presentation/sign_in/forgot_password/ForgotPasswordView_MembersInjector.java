/*
 * Fills the presenter field of a ForgotPasswordView: it holds a provider of
 * ForgotPasswordPresenter and, for each view passed in, asks the base-class injector to assign a
 * presenter from that provider.
 */
package ca.gartetor.app.presentation.sign_in.forgot_password;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordView_MembersInjector
    implements MembersInjector<ForgotPasswordView> {
  private final Provider<ForgotPasswordPresenter> presenterProvider;

  public ForgotPasswordView_MembersInjector(Provider<ForgotPasswordPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPasswordView> create(Provider<ForgotPasswordPresenter> presenterProvider) {
    return new ForgotPasswordView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordView instance) {  
    // A null view fails here with a clear message before it reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
