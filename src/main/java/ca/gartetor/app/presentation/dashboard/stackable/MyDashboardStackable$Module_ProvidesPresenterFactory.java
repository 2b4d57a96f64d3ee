/*
 * Produces MyDashboardPresenter instances by passing the current values of the root presenter and
 * order manager providers to the module's providesPresenter. The factory caches nothing, so each
 * get() asks both providers again and builds a new presenter. DaggerMyDashboardStackableComponent
 * wraps it in a ScopedProvider to share one result.
 */
package ca.gartetor.app.presentation.dashboard.stackable;

import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyDashboardStackable$Module_ProvidesPresenterFactory
    implements Factory<MyDashboardPresenter> {
  private final MyDashboardStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<OrderManager> orderManagerProvider;

  public MyDashboardStackable$Module_ProvidesPresenterFactory(
      MyDashboardStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<OrderManager> orderManagerProvider) {  
    // These checks run only with assertions enabled; otherwise a null provider or module would
    // surface as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public MyDashboardPresenter get() {  
    // Java evaluates the arguments left to right, so the root presenter is fetched before the
    // order manager; a null from providesPresenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            rootActivityPresenterProvider.get(), orderManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory used by the component's initialize; it only forwards to the constructor.
   */
  public static Factory<MyDashboardPresenter> create(
      MyDashboardStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<OrderManager> orderManagerProvider) {  
    return new MyDashboardStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, orderManagerProvider);
  }
}
