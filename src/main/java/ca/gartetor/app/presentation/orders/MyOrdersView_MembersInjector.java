/*
 * Supplies MyOrdersView's presenter from a Provider. injectMembers throws a NullPointerException
 * for a null view; otherwise it passes the view and provider to injectPresenter of
 * PresentedLinearLayout_MembersInjector.
 */
package ca.gartetor.app.presentation.orders;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrdersView_MembersInjector implements MembersInjector<MyOrdersView> {
  private final Provider<MyOrdersPresenter> presenterProvider;

  public MyOrdersView_MembersInjector(Provider<MyOrdersPresenter> presenterProvider) {  
    // The provider must be non-null; this check only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyOrdersView> create(Provider<MyOrdersPresenter> presenterProvider) {  
    return new MyOrdersView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyOrdersView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.<MyOrdersPresenter>injectPresenter(instance, presenterProvider);
  }
}
