/*
 * Dagger factory for the StripeConnectPresenter binding. The constructor or create stores
 * StripeConnectStackable.Module with providers for RootActivityPresenter and UserManager. Each get
 * call reads both providers in that order and passes the results to providesPresenter.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.StripeConnectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StripeConnectStackable$Module_ProvidesPresenterFactory
    implements Factory<StripeConnectPresenter> {
  private final StripeConnectStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<UserManager> userManagerProvider;

  public StripeConnectStackable$Module_ProvidesPresenterFactory(
      StripeConnectStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider) {
    // Assertions only run when enabled on the JVM. Otherwise a null module or provider is stored
    // and fails on the first get.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public StripeConnectPresenter get() {
    // If providesPresenter returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning it, as the method is not @Nullable.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            rootActivityPresenterProvider.get(), userManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StripeConnectPresenter> create(
      StripeConnectStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider) {
    return new StripeConnectStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, userManagerProvider);
  }
}
