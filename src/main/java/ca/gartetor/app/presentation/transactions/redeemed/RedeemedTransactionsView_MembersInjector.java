/*
 * Injects a RedeemedTransactionsView by passing its presenter provider to the base layout's
 * presenter injector. The Dagger component calls injectMembers from the view's constructor.
 */
package ca.gartetor.app.presentation.transactions.redeemed;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemedTransactionsView_MembersInjector implements MembersInjector<RedeemedTransactionsView> {
  private final Provider<RedeemedTransactionsPresenter> presenterProvider;

  public RedeemedTransactionsView_MembersInjector(Provider<RedeemedTransactionsPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedeemedTransactionsView> create(Provider<RedeemedTransactionsPresenter> presenterProvider) {  
      return new RedeemedTransactionsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedeemedTransactionsView instance) {  
  // A null view fails here with NullPointerException, before the base injector is reached.
  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
