/*
 * Produces a DealViewPresenter for the deal view component by calling the module's
 * providesPresenter with fresh values from five providers. The component wraps this factory in a
 * scoped provider, so in practice the module method runs once per component. The constructor
 * stores the module and the providers, and get() pulls from all five in argument order on every
 * call.
 */
package ca.gartetor.app.presentation.deals.deal_view.stackable;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.deal_view.DealViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealViewStackable$Module_ProvidesPresenterFactory implements Factory<DealViewPresenter> {
  private final DealViewStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<BusinessManager> businessManagerProvider;
  private final Provider<OrderManager> orderManagerProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<GoogleApiManager> googleApiManagerProvider;

  public DealViewStackable$Module_ProvidesPresenterFactory(
      DealViewStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<BusinessManager> businessManagerProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<GoogleApiManager> googleApiManagerProvider) {
    // These asserts check nothing unless the JVM runs with assertions enabled; a null would
    // otherwise surface only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert googleApiManagerProvider != null;
    this.googleApiManagerProvider = googleApiManagerProvider;
  }

  /**
   * Each call asks every provider in turn; a provider that forwards to the parent component calls
   * it again each time. A null from providesPresenter throws NullPointerException.
   */
  @Override
  public DealViewPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(
            rootActivityPresenterProvider.get(),
            businessManagerProvider.get(),
            orderManagerProvider.get(),
            userManagerProvider.get(),
            googleApiManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component's initialize; it only forwards to the constructor.
   */
  public static Factory<DealViewPresenter> create(
      DealViewStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<BusinessManager> businessManagerProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<GoogleApiManager> googleApiManagerProvider) {
    return new DealViewStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, businessManagerProvider, orderManagerProvider, userManagerProvider, googleApiManagerProvider);
  }
}
