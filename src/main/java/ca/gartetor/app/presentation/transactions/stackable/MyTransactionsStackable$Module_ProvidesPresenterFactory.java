/*
 * Supplies MyTransactionsPresenter instances by calling the module's providesPresenter with the
 * current values from two upstream providers. It does no caching itself: each get() fetches both
 * dependencies and builds again through the module. The component wraps it in a ScopedProvider so
 * one result is shared.
 */
package ca.gartetor.app.presentation.transactions.stackable;

import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTransactionsStackable$Module_ProvidesPresenterFactory implements Factory<MyTransactionsPresenter> {
  private final MyTransactionsStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<OrderManager> orderManagerProvider;

  public MyTransactionsStackable$Module_ProvidesPresenterFactory(
      MyTransactionsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<OrderManager> orderManagerProvider) {
    // These asserts run only with assertions enabled. Otherwise a null is stored and fails later,
    // on get().
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public MyTransactionsPresenter get() {
    // The root presenter is fetched before the order manager, matching the argument order. A null
    // result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), orderManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component's initialize; it is equivalent to calling the
   * constructor.
   */
  public static Factory<MyTransactionsPresenter> create(
      MyTransactionsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<OrderManager> orderManagerProvider) {
    return new MyTransactionsStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, orderManagerProvider);
  }
}
