/*
 * Supplies MyOrdersPresenter objects by calling MyOrdersStackable.Module.providesPresenter with a
 * RootActivityPresenter and an OrderManager taken from the given providers. It holds no cache:
 * each get() asks both providers again and makes a new presenter, so the caller wraps it in a
 * ScopedProvider when one shared instance is wanted.
 */
package ca.gartetor.app.presentation.orders.stackable;

import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.MyOrdersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOrdersStackable$Module_ProvidesPresenterFactory
    implements Factory<MyOrdersPresenter> {
  private final MyOrdersStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<OrderManager> orderManagerProvider;

  public MyOrdersStackable$Module_ProvidesPresenterFactory(
      MyOrdersStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<OrderManager> orderManagerProvider) {
    // These asserts only fire when JVM assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public MyOrdersPresenter get() {
    // A null from providesPresenter throws NullPointerException carrying this message rather than
    // being returned.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), orderManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equal to calling the constructor; the component wires the presenter through
   * this form.
   */
  public static Factory<MyOrdersPresenter> create(
      MyOrdersStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<OrderManager> orderManagerProvider) {
    return new MyOrdersStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, orderManagerProvider);
  }
}
