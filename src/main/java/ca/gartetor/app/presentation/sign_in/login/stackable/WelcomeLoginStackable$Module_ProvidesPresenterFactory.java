/*
 * Supplies a new WelcomeLoginPresenter on every get. It takes a RootActivityPresenter and
 * UserManager from its providers and passes them to
 * WelcomeLoginStackable.Module.providesPresenter. DaggerWelcomeLoginStackableComponent wraps the
 * factory in a ScopedProvider, so within one component only the first call actually constructs a
 * presenter.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.login.WelcomeLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeLoginStackable$Module_ProvidesPresenterFactory implements Factory<WelcomeLoginPresenter> {
  private final WelcomeLoginStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<UserManager> userManagerProvider;

  public WelcomeLoginStackable$Module_ProvidesPresenterFactory(WelcomeLoginStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider) {
    // Assertions are off unless enabled in the JVM. A null module or provider would then only fail
    // inside get.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public WelcomeLoginPresenter get() {
    // A null from providesPresenter is turned into a NullPointerException here, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), userManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomeLoginPresenter> create(WelcomeLoginStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider) {
    return new WelcomeLoginStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, userManagerProvider);
  }
}
