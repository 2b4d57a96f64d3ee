/*
 * Dagger members injector for StripeConnectView: it keeps a provider of StripeConnectPresenter
 * and, on injectMembers, passes it to the linear-layout base injector, which sets the view's
 * presenter.
 */
package ca.gartetor.app.presentation.sign_up;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StripeConnectView_MembersInjector implements MembersInjector<StripeConnectView> {
  private final Provider<StripeConnectPresenter> presenterProvider;

  public StripeConnectView_MembersInjector(Provider<StripeConnectPresenter> presenterProvider) {  
    // Only checked when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StripeConnectView> create(Provider<StripeConnectPresenter> presenterProvider) {  
      return new StripeConnectView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StripeConnectView instance) {  
    // A null target is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
