/*
 * Supplies ConfirmedOrderView's presenter from a Provider. The constructor or create keeps the
 * provider, and injectMembers rejects a null view, then passes the view and provider to the shared
 * injectPresenter helper.
 */
package ca.gartetor.app.presentation.orders;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmedOrderView_MembersInjector implements MembersInjector<ConfirmedOrderView> {
  private final Provider<ConfirmedOrderPresenter> presenterProvider;

  public ConfirmedOrderView_MembersInjector(Provider<ConfirmedOrderPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmedOrderView> create(Provider<ConfirmedOrderPresenter> presenterProvider) {  
    return new ConfirmedOrderView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmedOrderView instance) {  
    // A null view fails at once with a NullPointerException rather than inside the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.<ConfirmedOrderPresenter>injectPresenter(instance, presenterProvider);
  }
}
