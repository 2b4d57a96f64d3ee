/*
 * Produces a voucher screen presenter by taking one value from each of four providers and passing
 * them to the module's providesPresenter. The factory caches nothing, so each get() builds a new
 * presenter. DaggerVoucherViewStackableComponent wraps it in a ScopedProvider to share a single
 * instance.
 */
package ca.gartetor.app.presentation.orders.vouchers.stackable;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.vouchers.VoucherViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherViewStackable$Module_ProvidesPresenterFactory implements Factory<VoucherViewPresenter> {
  private final VoucherViewStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<BusinessManager> businessManagerProvider;
  private final Provider<GoogleApiManager> googleApiManagerProvider;
  private final Provider<OrderManager> orderManagerProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null provider is stored and
   * fails later, when get() is called.
   */
  public VoucherViewStackable$Module_ProvidesPresenterFactory(VoucherViewStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<BusinessManager> businessManagerProvider, Provider<GoogleApiManager> googleApiManagerProvider, Provider<OrderManager> orderManagerProvider) {  
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
    assert googleApiManagerProvider != null;
    this.googleApiManagerProvider = googleApiManagerProvider;
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public VoucherViewPresenter get() {  
    // Each call queries all four providers in argument order before calling the module. A null
    // result throws a NullPointerException with this message, and exceptions from the providers
    // propagate.
    return Preconditions.checkNotNull(module.providesPresenter(rootActivityPresenterProvider.get(), businessManagerProvider.get(), googleApiManagerProvider.get(), orderManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component uses this static entry point; it simply calls the constructor with the same
   * arguments.
   */
  public static Factory<VoucherViewPresenter> create(VoucherViewStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<BusinessManager> businessManagerProvider, Provider<GoogleApiManager> googleApiManagerProvider, Provider<OrderManager> orderManagerProvider) {  
    return new VoucherViewStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, businessManagerProvider, googleApiManagerProvider, orderManagerProvider);
  }
}
