/*
 * Injects a MapPresenter into a PresentedMapView by assigning the public presenter field from a
 * provider.
 */
package ca.gartetor.app.presentation.custom;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresentedMapView_MembersInjector
    implements MembersInjector<PresentedMapView> {
  private final Provider<MapPresenter> presenterProvider;

  public PresentedMapView_MembersInjector(Provider<MapPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PresentedMapView> create(
      Provider<MapPresenter> presenterProvider) {
    return new PresentedMapView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PresentedMapView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Each call asks the provider again, so whether the view gets a new or shared instance depends
    // on the provider's scoping.
    instance.presenter = presenterProvider.get();
  }
}
