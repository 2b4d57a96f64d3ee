/*
 * Dagger factory for the WaitingForActivationPresenter binding. It holds
 * WaitingForActivationStackable.Module and providers for RootActivityPresenter, UserManager and
 * BusinessManager. Each get call reads the three providers in that order and passes their values
 * to providesPresenter.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.WaitingForActivationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaitingForActivationStackable$Module_ProvidesPresenterFactory
    implements Factory<WaitingForActivationPresenter> {
  private final WaitingForActivationStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<BusinessManager> businessManagerProvider;

  public WaitingForActivationStackable$Module_ProvidesPresenterFactory(
      WaitingForActivationStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<BusinessManager> businessManagerProvider) {
    // The asserts only fire with JVM assertions enabled. Without them a null module or provider is
    // kept and fails only once get is called.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
  }

  @Override
  public WaitingForActivationPresenter get() {
    // A null result from providesPresenter is turned into a NullPointerException carrying this
    // message, since the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            rootActivityPresenterProvider.get(), userManagerProvider.get(), businessManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the factory as a
   * Factory<WaitingForActivationPresenter>. It takes the same four arguments in the same order.
   */
  public static Factory<WaitingForActivationPresenter> create(
      WaitingForActivationStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<BusinessManager> businessManagerProvider) {
    return new WaitingForActivationStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, userManagerProvider, businessManagerProvider);
  }
}
