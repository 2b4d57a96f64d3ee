/*
 * Builds a PendingTransactionsPresenter on each get by taking values from both presenter providers
 * and passing them to the module's providesPresenter. The constructor checks its arguments for
 * null only through assert statements, which run only when Java assertions are enabled. create is
 * a static shortcut to the constructor.
 */
package ca.gartetor.app.presentation.transactions.pending.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.pending.PendingTransactionsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingTransactionsStackable$Module_ProvidesPresenterFactory implements Factory<PendingTransactionsPresenter> {  private final PendingTransactionsStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<MyTransactionsPresenter> myTransactionsPresenterProvider;

  public PendingTransactionsStackable$Module_ProvidesPresenterFactory(PendingTransactionsStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<MyTransactionsPresenter> myTransactionsPresenterProvider) {  
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert myTransactionsPresenterProvider != null;
    this.myTransactionsPresenterProvider = myTransactionsPresenterProvider;
  }

  @Override
  public PendingTransactionsPresenter get() {  
    // Both providers are asked on every call, so any reuse comes from outside, such as the
    // ScopedProvider that wraps this factory in DaggerPendingTransactionsStackableComponent.
    PendingTransactionsPresenter provided = module.providesPresenter(rootActivityPresenterProvider.get(), myTransactionsPresenterProvider.get());
    // A null from the module becomes a NullPointerException here instead of reaching the injected
    // view.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PendingTransactionsPresenter> create(PendingTransactionsStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<MyTransactionsPresenter> myTransactionsPresenterProvider) {  
    return new PendingTransactionsStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, myTransactionsPresenterProvider);
  }
}
