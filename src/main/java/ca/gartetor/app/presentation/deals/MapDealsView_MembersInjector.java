/*
 * Puts a MapDealsPresenter from the given provider into a MapDealsView. create only wraps the
 * provider. injectMembers rejects a null view with a NullPointerException, then hands off to the
 * base layout's presenter injector.
 */
package ca.gartetor.app.presentation.deals;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapDealsView_MembersInjector implements MembersInjector<MapDealsView> {
  private final Provider<MapDealsPresenter> presenterProvider;

  public MapDealsView_MembersInjector(Provider<MapDealsPresenter> presenterProvider) {
    // The assert is checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapDealsView> create(Provider<MapDealsPresenter> presenterProvider) {
    return new MapDealsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapDealsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
