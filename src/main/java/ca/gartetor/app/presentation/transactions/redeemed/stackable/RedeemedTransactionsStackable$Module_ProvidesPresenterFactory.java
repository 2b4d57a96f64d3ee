/*
 * Supplies RedeemedTransactionsPresenter instances by calling the module's providesPresenter with
 * values pulled from the root and transactions presenter providers. Each get() builds a new
 * presenter, and the component shares one instance by wrapping this factory in a ScopedProvider.
 */
package ca.gartetor.app.presentation.transactions.redeemed.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.redeemed.RedeemedTransactionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedeemedTransactionsStackable$Module_ProvidesPresenterFactory implements Factory<RedeemedTransactionsPresenter> {
  private final RedeemedTransactionsStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<MyTransactionsPresenter> myTransactionsPresenterProvider;

  public RedeemedTransactionsStackable$Module_ProvidesPresenterFactory(RedeemedTransactionsStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<MyTransactionsPresenter> myTransactionsPresenterProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, inside get().
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert myTransactionsPresenterProvider != null;
    this.myTransactionsPresenterProvider = myTransactionsPresenterProvider;
  }

  @Override
  public RedeemedTransactionsPresenter get() {  
    // Both providers are read on every call. A null from the module becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
    module.providesPresenter(rootActivityPresenterProvider.get(), myTransactionsPresenterProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedeemedTransactionsPresenter> create(RedeemedTransactionsStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<MyTransactionsPresenter> myTransactionsPresenterProvider) {  
    return new RedeemedTransactionsStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, myTransactionsPresenterProvider);
  }
}
