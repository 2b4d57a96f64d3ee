/*
 * Supplies a ClosedDealsPresenter to the dependency graph. Each get() pulls a
 * RootActivityPresenter and a MyDealsPresenter from their providers and passes both to the
 * module's providesPresenter. The constructor only stores its three inputs, and the static create
 * is the entry point the component uses. A null presenter from the module is rejected in get()
 * rather than handed on.
 */
package ca.gartetor.app.presentation.deals.closed_deals.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;
import ca.gartetor.app.presentation.deals.closed_deals.ClosedDealsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClosedDealsStackable$Module_ProvidesPresenterFactory implements Factory<ClosedDealsPresenter> {
  private final ClosedDealsStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<MyDealsPresenter> myDealsPresenterProvider;

  public ClosedDealsStackable$Module_ProvidesPresenterFactory(
      ClosedDealsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<MyDealsPresenter> myDealsPresenterProvider) {
    // Java asserts only run with -ea enabled; with assertions off, a null input is stored and
    // fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert myDealsPresenterProvider != null;
    this.myDealsPresenterProvider = myDealsPresenterProvider;
  }

  @Override
  public ClosedDealsPresenter get() {
    // Every call builds a new presenter and asks both providers again, so any reuse has to come
    // from the caller. The component wraps this factory in a ScopedProvider for that. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            rootActivityPresenterProvider.get(), myDealsPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClosedDealsPresenter> create(
      ClosedDealsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<MyDealsPresenter> myDealsPresenterProvider) {
    return new ClosedDealsStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, myDealsPresenterProvider);
  }
}
