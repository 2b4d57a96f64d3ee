/*
 * Supplies a ListOrdersPresenter by calling the module's providesPresenter with the root and
 * parent presenters fetched from their providers. The constructor's null checks on its three
 * inputs run only when assertions are enabled. create is the static entry point that
 * DaggerListOrdersStackableComponent uses.
 */
package ca.gartetor.app.presentation.orders.list_orders.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.MyOrdersPresenter;
import ca.gartetor.app.presentation.orders.list_orders.ListOrdersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListOrdersStackable$Module_ProvidesPresenterFactory
    implements Factory<ListOrdersPresenter> {
  private final ListOrdersStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<MyOrdersPresenter> myOrdersPresenterProvider;

  public ListOrdersStackable$Module_ProvidesPresenterFactory(
      ListOrdersStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<MyOrdersPresenter> myOrdersPresenterProvider) {
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert myOrdersPresenterProvider != null;
    this.myOrdersPresenterProvider = myOrdersPresenterProvider;
  }

  @Override
  public ListOrdersPresenter get() {
    // Each get() fetches both presenters afresh and builds a new presenter. A null result from the
    // module throws a NullPointerException with this message. The component wraps this factory in
    // a ScopedProvider, so the build happens once per component.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            rootActivityPresenterProvider.get(), myOrdersPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListOrdersPresenter> create(
      ListOrdersStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<MyOrdersPresenter> myOrdersPresenterProvider) {
    return new ListOrdersStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, myOrdersPresenterProvider);
  }
}
