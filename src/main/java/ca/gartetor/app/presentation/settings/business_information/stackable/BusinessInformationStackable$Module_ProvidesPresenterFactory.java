/*
 * Adapts the module's providesPresenter method to the Provider interface, so the component can ask
 * for a BusinessInformationPresenter when it needs one. The constructor only stores the module and
 * the two dependency providers, and nothing is resolved until get() runs. The component wraps the
 * result of create() in a ScopedProvider, which sets how many presenters are actually built.
 */
package ca.gartetor.app.presentation.settings.business_information.stackable;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.business_information.BusinessInformationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a BusinessInformationPresenter through the module. It pulls the root presenter and the
 * business manager from their providers on every get().
 */
public final class BusinessInformationStackable$Module_ProvidesPresenterFactory implements Factory<BusinessInformationPresenter> {
  private final BusinessInformationStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<BusinessManager> businessManagerProvider;

  public BusinessInformationStackable$Module_ProvidesPresenterFactory(BusinessInformationStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<BusinessManager> businessManagerProvider) {  
    // These asserts run only when assertions are enabled. With them off, a null argument is stored
    // as is and fails with a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
  }

  /**
   * Both dependencies are fetched before the module is called, so a failure in either provider
   * stops the call before any presenter is built.
   */
  @Override
  public BusinessInformationPresenter get() {  
    // A new presenter on each call; the component's ScopedProvider decides reuse.
    return Preconditions.checkNotNull(
    module.providesPresenter(rootActivityPresenterProvider.get(), businessManagerProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The result is typed as Factory, so callers rely only on get(). Each call returns a separate
   * factory instance.
   */
  public static Factory<BusinessInformationPresenter> create(BusinessInformationStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<BusinessManager> businessManagerProvider) {  
    return new BusinessInformationStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, businessManagerProvider);
  }
}
