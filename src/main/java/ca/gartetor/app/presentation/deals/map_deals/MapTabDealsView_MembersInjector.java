/*
 * Supplies the presenter to a MapTabDealsView by passing the stored provider to the
 * PresentedFrameLayout injector. create only wraps the constructor. injectMembers rejects a null
 * instance with a NullPointerException before injecting.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapTabDealsView_MembersInjector implements MembersInjector<MapTabDealsView> {
  private final Provider<MapTabDealsPresenter> presenterProvider;

  public MapTabDealsView_MembersInjector(Provider<MapTabDealsPresenter> presenterProvider) {  
    // The assert fires only when assertions are enabled, so otherwise a null provider is accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapTabDealsView> create(
      Provider<MapTabDealsPresenter> presenterProvider) {  
    return new MapTabDealsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapTabDealsView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
