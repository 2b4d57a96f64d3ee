/*
 * Supplies a DashboardTotalPresenter by pulling the root activity presenter, the dashboard
 * presenter and the user manager from their providers and passing them to the module's
 * providesPresenter method. It builds a new presenter on every get, and the component wraps it in
 * a scoped provider so one instance is reused.
 */
package ca.gartetor.app.presentation.dashboard.total.stackable;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;
import ca.gartetor.app.presentation.dashboard.total.DashboardTotalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardTotalStackable$Module_ProvidesPresenterFactory implements Factory<DashboardTotalPresenter> {
  private final DashboardTotalStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<MyDashboardPresenter> myDashboardPresenterProvider;
  private final Provider<UserManager> userManagerProvider;

  public DashboardTotalStackable$Module_ProvidesPresenterFactory(DashboardTotalStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<MyDashboardPresenter> myDashboardPresenterProvider, Provider<UserManager> userManagerProvider) {  
    // These asserts only check when assertions are enabled. Otherwise create passes its arguments
    // straight through unchecked.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert myDashboardPresenterProvider != null;
    this.myDashboardPresenterProvider = myDashboardPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DashboardTotalPresenter get() {  
    // Dependencies are fetched in parameter order on each call, so each get asks the parent
    // component again for every dependency. A null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), myDashboardPresenterProvider.get(), userManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that the component uses when wiring its providers.
   */
  public static Factory<DashboardTotalPresenter> create(DashboardTotalStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<MyDashboardPresenter> myDashboardPresenterProvider, Provider<UserManager> userManagerProvider) {  
    return new DashboardTotalStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, myDashboardPresenterProvider, userManagerProvider);
  }
}
