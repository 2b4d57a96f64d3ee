/*
 * Dagger factory for the SignUpPresenter binding. It keeps SignUpStackable.Module and providers
 * for RootActivityPresenter and UserManager. get reads both providers in that order and hands the
 * values to providesPresenter.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.SignUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpStackable$Module_ProvidesPresenterFactory
    implements Factory<SignUpPresenter> {
  private final SignUpStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<UserManager> userManagerProvider;

  public SignUpStackable$Module_ProvidesPresenterFactory(
      SignUpStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider) {
    // Asserts check for null only when JVM assertions are on. Without them a null argument is kept
    // and fails once get runs.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SignUpPresenter get() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            rootActivityPresenterProvider.get(), userManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface.
   */
  public static Factory<SignUpPresenter> create(
      SignUpStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider) {
    return new SignUpStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, userManagerProvider);
  }
}
