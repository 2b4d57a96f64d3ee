/*
 * Builds ListDealsPresenter instances for the list-deals child component by passing values from
 * three providers into ListDealsStackable.Module.providesPresenter. The constructor, or the static
 * create, stores the module and the providers. Each get() asks every provider for a value and
 * calls the module again, so this factory itself caches nothing and returns a new result on each
 * call.
 */
package ca.gartetor.app.presentation.deals.stackable;

import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.ListDealsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListDealsStackable$Module_ProvidesPresenterFactory
    implements Factory<ListDealsPresenter> {
  private final ListDealsStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<DealManager> dealManagerProvider;

  private final Provider<OrderManager> orderManagerProvider;

  public ListDealsStackable$Module_ProvidesPresenterFactory(
      ListDealsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<DealManager> dealManagerProvider,
      Provider<OrderManager> orderManagerProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null is stored here
    // and fails later, inside get().
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert dealManagerProvider != null;
    this.dealManagerProvider = dealManagerProvider;
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public ListDealsPresenter get() {
    // Arguments are fetched left to right: root presenter, deal manager, then order manager. A
    // null from the module becomes a NullPointerException with the message below.
    ListDealsPresenter provided =
        Preconditions.checkNotNull(
            module.providesPresenter(
                rootActivityPresenterProvider.get(),
                dealManagerProvider.get(),
                orderManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Does the same as the constructor but returns the result typed as a Factory.
   */
  public static Factory<ListDealsPresenter> create(
      ListDealsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<DealManager> dealManagerProvider,
      Provider<OrderManager> orderManagerProvider) {
    return new ListDealsStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, dealManagerProvider, orderManagerProvider);
  }
}
