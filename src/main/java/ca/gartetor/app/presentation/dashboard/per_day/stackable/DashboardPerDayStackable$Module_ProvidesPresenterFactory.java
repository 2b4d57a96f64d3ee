/*
 * Produces DashboardPerDayPresenter values by passing the current root and dashboard presenters to
 * the module's providesPresenter. The module and both providers are fixed at construction. Each
 * get pulls both dependencies and calls the module again, so caching is left to the component,
 * which wraps this factory in a ScopedProvider.
 */
package ca.gartetor.app.presentation.dashboard.per_day.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;
import ca.gartetor.app.presentation.dashboard.per_day.DashboardPerDayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPerDayStackable$Module_ProvidesPresenterFactory implements Factory<DashboardPerDayPresenter> {
  private final DashboardPerDayStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<MyDashboardPresenter> myDashboardPresenterProvider;
  
  public DashboardPerDayStackable$Module_ProvidesPresenterFactory(DashboardPerDayStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<MyDashboardPresenter> myDashboardPresenterProvider) {  
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert myDashboardPresenterProvider != null;
    this.myDashboardPresenterProvider = myDashboardPresenterProvider;
  }

  @Override
  public DashboardPerDayPresenter get() {  
    // Both providers are read on every call, before the module runs. A null from the module
    // becomes a NullPointerException instead of reaching the view.
    DashboardPerDayPresenter provided = module.providesPresenter(rootActivityPresenterProvider.get(), myDashboardPresenterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DashboardPerDayPresenter> create(DashboardPerDayStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<MyDashboardPresenter> myDashboardPresenterProvider) {  
    // The component calls this when it wires its providers; it does the same as the constructor.
    return new DashboardPerDayStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, myDashboardPresenterProvider);
  }
}
