/*
 * Builds a MapPresenter on each get() call: it takes a RootActivityPresenter from the provider,
 * passes it to the constructor, then runs the members injector on the new object.
 */
package ca.gartetor.app.presentation.custom;

import ca.gartetor.app.presentation.RootActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final MembersInjector<MapPresenter> mapPresenterMembersInjector;

  private final Provider<RootActivityPresenter> activityPresenterProvider;

  public MapPresenter_Factory(
      MembersInjector<MapPresenter> mapPresenterMembersInjector,
      Provider<RootActivityPresenter> activityPresenterProvider) {
    // Assertions run only when enabled, so a null argument may still be stored here and fail later
    // inside get().
    assert mapPresenterMembersInjector != null;
    this.mapPresenterMembersInjector = mapPresenterMembersInjector;
    assert activityPresenterProvider != null;
    this.activityPresenterProvider = activityPresenterProvider;
  }

  @Override
  public MapPresenter get() {
    // Every call makes a new instance, and its members are injected only after the constructor
    // returns.
    return MembersInjectors.injectMembers(
        mapPresenterMembersInjector,
        new MapPresenter(activityPresenterProvider.get()));
  }

  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> mapPresenterMembersInjector,
      Provider<RootActivityPresenter> activityPresenterProvider) {
    return new MapPresenter_Factory(mapPresenterMembersInjector, activityPresenterProvider);
  }
}
