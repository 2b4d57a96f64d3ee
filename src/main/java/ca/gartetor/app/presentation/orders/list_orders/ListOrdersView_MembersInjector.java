/*
 * Injects the presenter into a ListOrdersView through the provider it was created with. The
 * constructor's null check on the provider runs only when assertions are enabled. injectMembers
 * rejects a null view with a NullPointerException, then delegates to
 * PresentedFrameLayout_MembersInjector.injectPresenter.
 */
package ca.gartetor.app.presentation.orders.list_orders;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListOrdersView_MembersInjector implements MembersInjector<ListOrdersView> {
  private final Provider<ListOrdersPresenter> presenterProvider;

  public ListOrdersView_MembersInjector(Provider<ListOrdersPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListOrdersView> create(
      Provider<ListOrdersPresenter> presenterProvider) {
    return new ListOrdersView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListOrdersView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
