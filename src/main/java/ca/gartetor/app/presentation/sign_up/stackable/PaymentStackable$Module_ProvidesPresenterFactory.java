/*
 * Dagger factory for the PaymentPresenter binding. Each get call asks the RootActivityPresenter
 * and UserManager providers for a value, in that order, and passes both to
 * PaymentStackable.Module.providesPresenter.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.PaymentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentStackable$Module_ProvidesPresenterFactory
    implements Factory<PaymentPresenter> {
  private final PaymentStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<UserManager> userManagerProvider;

  public PaymentStackable$Module_ProvidesPresenterFactory(
      PaymentStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider) {
    // These asserts only fire when JVM assertions are enabled. Otherwise a null is stored and
    // surfaces later as a failure in get.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PaymentPresenter get() {
    // A null from the module is not passed on. checkNotNull throws a NullPointerException with
    // this message because the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            rootActivityPresenterProvider.get(), userManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, typed as the Factory interface.
   */
  public static Factory<PaymentPresenter> create(
      PaymentStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider) {
    return new PaymentStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, userManagerProvider);
  }
}
