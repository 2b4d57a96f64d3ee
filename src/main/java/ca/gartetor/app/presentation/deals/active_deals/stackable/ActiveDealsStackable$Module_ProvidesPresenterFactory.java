/*
 * Supplies ActiveDealsPresenter instances by calling the stackable's Module with a
 * RootActivityPresenter and a MyDealsPresenter. Both are fetched from their providers on each get.
 * Nothing is cached here, and the module builds a new presenter per call.
 * DaggerActiveDealsStackableComponent wraps this factory in a ScopedProvider so that one scope
 * gets a single presenter.
 */
package ca.gartetor.app.presentation.deals.active_deals.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;
import ca.gartetor.app.presentation.deals.active_deals.ActiveDealsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActiveDealsStackable$Module_ProvidesPresenterFactory implements Factory<ActiveDealsPresenter> {
  private final ActiveDealsStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<MyDealsPresenter> myDealsPresenterProvider;

  public ActiveDealsStackable$Module_ProvidesPresenterFactory(ActiveDealsStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<MyDealsPresenter> myDealsPresenterProvider) {  
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert myDealsPresenterProvider != null;
    this.myDealsPresenterProvider = myDealsPresenterProvider;
  }

  @Override
  public ActiveDealsPresenter get() {  
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), myDealsPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActiveDealsPresenter> create(ActiveDealsStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<MyDealsPresenter> myDealsPresenterProvider) {  
    return new ActiveDealsStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, myDealsPresenterProvider);
  }
}
