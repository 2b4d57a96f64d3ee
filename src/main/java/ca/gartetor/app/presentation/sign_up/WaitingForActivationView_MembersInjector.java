/*
 * Injects a WaitingForActivationView by passing its presenter provider to the base-class injector,
 * which sets the view's presenter field.
 */
package ca.gartetor.app.presentation.sign_up;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingForActivationView_MembersInjector implements MembersInjector<WaitingForActivationView> {
  private final Provider<WaitingForActivationPresenter> presenterProvider;
  public WaitingForActivationView_MembersInjector(Provider<WaitingForActivationPresenter> presenterProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaitingForActivationView> create(Provider<WaitingForActivationPresenter> presenterProvider) {  
      return new WaitingForActivationView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaitingForActivationView instance) {  
    // A null instance is rejected here before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
