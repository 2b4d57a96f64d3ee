/*
 * Injects a MyTransactionsView by passing the stored presenter provider to
 * PresentedLinearLayout_MembersInjector, which sets the view's presenter. create is a static
 * factory for the same object. A null view throws NullPointerException before anything is
 * injected.
 */
package ca.gartetor.app.presentation.transactions;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTransactionsView_MembersInjector implements MembersInjector<MyTransactionsView> {
  private final Provider<MyTransactionsPresenter> presenterProvider;

  public MyTransactionsView_MembersInjector(
      Provider<MyTransactionsPresenter> presenterProvider) {  
    // Java asserts run only when enabled, so a null provider can get through here unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyTransactionsView> create(
      Provider<MyTransactionsPresenter> presenterProvider) {  
    return new MyTransactionsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyTransactionsView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
