/*
 * Injects an ActiveDealsView by passing its presenter provider to the PresentedFrameLayout
 * injector, which sets the view's presenter. DaggerActiveDealsStackableComponent creates it with
 * its scoped presenter provider.
 */
package ca.gartetor.app.presentation.deals.active_deals;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveDealsView_MembersInjector implements MembersInjector<ActiveDealsView> {
  private final Provider<ActiveDealsPresenter> presenterProvider;

  public ActiveDealsView_MembersInjector(Provider<ActiveDealsPresenter> presenterProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider is accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActiveDealsView> create(Provider<ActiveDealsPresenter> presenterProvider) {  
      return new ActiveDealsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActiveDealsView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.<ActiveDealsPresenter>injectPresenter(instance, presenterProvider);
  }
}
