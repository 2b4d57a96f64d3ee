/*
 * Creates a PaymentInformationPresenter on each get by pulling a RootActivityPresenter and a
 * UserManager from their providers and passing both to the screen module's providesPresenter. It
 * keeps no cache of its own, because the component wraps it in a ScopedProvider for that.
 */
package ca.gartetor.app.presentation.settings.personal_information.stackable;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInformationStackable$Module_ProvidesPresenterFactory implements Factory<PaymentInformationPresenter> {
  private final PaymentInformationStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<UserManager> userManagerProvider;

  public PaymentInformationStackable$Module_ProvidesPresenterFactory(PaymentInformationStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise null arguments are stored
    // as given.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PaymentInformationPresenter get() {  
    // Both dependencies are fetched on every call. A null presenter from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
    module.providesPresenter(rootActivityPresenterProvider.get(), userManagerProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentInformationPresenter> create(PaymentInformationStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider) {  
    return new PaymentInformationStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, userManagerProvider);
  }
}
