/*
 * Produces a MapTabDealsPresenter on each get() from three providers: root activity presenter, map
 * deals presenter and Google API manager. It hands them to the module's providesPresenter in that
 * order and rejects a null result. It holds no cached instance; the component's scoped wrapper
 * does.
 */
package ca.gartetor.app.presentation.deals.map_deals.stackable;

import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MapDealsPresenter;
import ca.gartetor.app.presentation.deals.map_deals.MapTabDealsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapTabDealsStackable$Module_ProvidesPresenterFactory implements Factory<MapTabDealsPresenter> {
  private final MapTabDealsStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<MapDealsPresenter> mapDealsPresenterProvider;
  private final Provider<GoogleApiManager> googleApiManagerProvider;

  /**
   * The asserts guard each argument only when Java assertions are enabled.
   */
  public MapTabDealsStackable$Module_ProvidesPresenterFactory(MapTabDealsStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<MapDealsPresenter> mapDealsPresenterProvider, Provider<GoogleApiManager> googleApiManagerProvider) {  
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert mapDealsPresenterProvider != null;
    this.mapDealsPresenterProvider = mapDealsPresenterProvider;
    assert googleApiManagerProvider != null;
    this.googleApiManagerProvider = googleApiManagerProvider;
  }

  @Override
  public MapTabDealsPresenter get() {  
    // All three providers are asked afresh on each call; a null presenter from the module throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), mapDealsPresenterProvider.get(), googleApiManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapTabDealsPresenter> create(MapTabDealsStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<MapDealsPresenter> mapDealsPresenterProvider, Provider<GoogleApiManager> googleApiManagerProvider) {  
    return new MapTabDealsStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, mapDealsPresenterProvider, googleApiManagerProvider);
  }
}
