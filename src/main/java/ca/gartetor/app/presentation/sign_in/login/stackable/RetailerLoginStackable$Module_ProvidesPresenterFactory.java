/*
 * Produces a new RetailerLoginPresenter on each get. It pulls a RootActivityPresenter, UserManager
 * and OrderManager from their providers and passes them to
 * RetailerLoginStackable.Module.providesPresenter. It keeps no instance itself, so sharing one
 * presenter relies on the caller wrapping it, for example in a ScopedProvider.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailerLoginStackable$Module_ProvidesPresenterFactory implements Factory<RetailerLoginPresenter> {
  private final RetailerLoginStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<OrderManager> orderManagerProvider;

  public RetailerLoginStackable$Module_ProvidesPresenterFactory(RetailerLoginStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<OrderManager> orderManagerProvider) {
    // Asserts run only when enabled in the JVM. With them off, a null argument is stored and fails
    // later in get as a NullPointerException.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public RetailerLoginPresenter get() {
    // All three dependencies are fetched fresh in parameter order on every call. A null returned
    // by the module throws NullPointerException rather than reaching a view.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), userManagerProvider.get(), orderManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetailerLoginPresenter> create(RetailerLoginStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider, Provider<OrderManager> orderManagerProvider) {
    return new RetailerLoginStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, userManagerProvider, orderManagerProvider);
  }
}
