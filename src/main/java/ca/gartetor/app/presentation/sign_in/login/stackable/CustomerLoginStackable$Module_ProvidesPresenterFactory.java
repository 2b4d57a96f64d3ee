/*
 * Supplies customer login presenters. Each get resolves the root activity presenter and the user
 * manager from their providers, hands them to the module's providesPresenter method, and checks
 * that the result is not null. Caching is left to whoever wraps this factory.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerLoginStackable$Module_ProvidesPresenterFactory implements Factory<CustomerLoginPresenter> {
  private final CustomerLoginStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<UserManager> userManagerProvider;

  public CustomerLoginStackable$Module_ProvidesPresenterFactory(CustomerLoginStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later,
    // inside get.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CustomerLoginPresenter get() {  
    // Both providers are asked again on every call, and a null presenter from the module raises an
    // exception with the quoted message.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), userManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that the component uses in place of the constructor.
   */
  public static Factory<CustomerLoginPresenter> create(CustomerLoginStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider) {  
    return new CustomerLoginStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, userManagerProvider);
  }
}
