/*
 * Dagger member injector for ListTabDealsView. It keeps the presenter provider given at creation
 * and, on injection, hands the view and that provider to the shared PresentedFrameLayout injector,
 * which supplies the view's presenter.
 */
package ca.gartetor.app.presentation.deals.list_deals;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListTabDealsView_MembersInjector implements MembersInjector<ListTabDealsView> {
  private final Provider<ListTabDealsPresenter> presenterProvider;

  public ListTabDealsView_MembersInjector(Provider<ListTabDealsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListTabDealsView> create(
      Provider<ListTabDealsPresenter> presenterProvider) {
    return new ListTabDealsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListTabDealsView instance) {
    // A null view is rejected with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
