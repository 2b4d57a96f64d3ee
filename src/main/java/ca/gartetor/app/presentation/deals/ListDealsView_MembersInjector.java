/*
 * Supplies ListDealsView with its ListDealsPresenter: create wraps a provider, and injectMembers
 * rejects a null view with a NullPointerException before passing the view and provider to
 * PresentedLinearLayout_MembersInjector.injectPresenter. The provider is checked for null only
 * when assertions are enabled.
 */
package ca.gartetor.app.presentation.deals;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListDealsView_MembersInjector implements MembersInjector<ListDealsView> {
  private final Provider<ListDealsPresenter> presenterProvider;

  public ListDealsView_MembersInjector(Provider<ListDealsPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListDealsView> create(Provider<ListDealsPresenter> presenterProvider) {  
      return new ListDealsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListDealsView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
