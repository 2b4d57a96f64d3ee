/*
 * Injects a TransactionDetailsView by passing the stored presenter provider to
 * PresentedFrameLayout_MembersInjector, which sets the view's presenter field. create is a static
 * factory that builds the same injector. A null view throws NullPointerException before anything
 * is injected.
 */
package ca.gartetor.app.presentation.transactions.details;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionDetailsView_MembersInjector implements MembersInjector<TransactionDetailsView> {
  private final Provider<TransactionDetailsPresenter> presenterProvider;

  public TransactionDetailsView_MembersInjector(
      Provider<TransactionDetailsPresenter> presenterProvider) {  
    // Java asserts run only when enabled, so with them off a null provider is stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionDetailsView> create(
      Provider<TransactionDetailsPresenter> presenterProvider) {  
    return new TransactionDetailsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
