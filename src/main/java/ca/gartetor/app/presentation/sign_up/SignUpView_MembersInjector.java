/*
 * Dagger members injector for SignUpView: it holds a provider of SignUpPresenter and, on
 * injectMembers, hands it to the layout base class's injector, which fills the view's presenter
 * field.
 */
package ca.gartetor.app.presentation.sign_up;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpView_MembersInjector implements MembersInjector<SignUpView> {
  private final Provider<SignUpPresenter> presenterProvider;

  public SignUpView_MembersInjector(Provider<SignUpPresenter> presenterProvider) {  
    // The assert is checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpView> create(Provider<SignUpPresenter> presenterProvider) {  
      return new SignUpView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpView instance) {  
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
