/*
 * Builds MapDealsPresenter instances by passing a root presenter and a deal manager into
 * MapDealsStackable.Module.providesPresenter. The constructor, or create, stores the module and
 * both providers. Every get() pulls a fresh value from each provider and calls the module again,
 * so this factory caches nothing itself.
 */
package ca.gartetor.app.presentation.deals.stackable;

import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MapDealsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapDealsStackable$Module_ProvidesPresenterFactory
    implements Factory<MapDealsPresenter> {
  private final MapDealsStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<DealManager> dealManagerProvider;

  public MapDealsStackable$Module_ProvidesPresenterFactory(
      MapDealsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<DealManager> dealManagerProvider) {
    // These asserts take effect only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert dealManagerProvider != null;
    this.dealManagerProvider = dealManagerProvider;
  }

  @Override
  public MapDealsPresenter get() {
    // Arguments are fetched in order: root presenter, then deal manager. A null return from the
    // module throws NullPointerException with the message below.
    MapDealsPresenter provided =
        Preconditions.checkNotNull(
            module.providesPresenter(rootActivityPresenterProvider.get(), dealManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Does the same as the constructor but returns the result typed as a Factory.
   */
  public static Factory<MapDealsPresenter> create(
      MapDealsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<DealManager> dealManagerProvider) {
    return new MapDealsStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, dealManagerProvider);
  }
}
