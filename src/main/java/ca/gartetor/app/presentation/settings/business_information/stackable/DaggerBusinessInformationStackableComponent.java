/*
 * Builds the injection graph for the business information screen. The builder collects the module
 * and the parent component, and build() checks both before the private constructor runs initialize
 * once. Two adapters forward presenter and manager requests to the parent, the module factory
 * combines them, a ScopedProvider keeps a single presenter for this component, and a members
 * injector hands that presenter to each view passed to inject().
 * BusinessInformationStackable.configureScope builds one of these components for each scope it
 * configures.
 */
package ca.gartetor.app.presentation.settings.business_information.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.business_information.BusinessInformationPresenter;
import ca.gartetor.app.presentation.settings.business_information.BusinessInformationView;
import ca.gartetor.app.presentation.settings.business_information.BusinessInformationView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Component for the business information screen. It takes RootActivityPresenter and
 * BusinessManager from the parent RootActivityComponent.
 */
public final class DaggerBusinessInformationStackableComponent implements BusinessInformationStackableComponent {
  /**
   * Each of these is assigned once, in initialize, and never reassigned afterwards.
   */
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<BusinessManager> businessManagerProvider;
  private Provider<BusinessInformationPresenter> providesPresenterProvider;
  private MembersInjector<BusinessInformationView> businessInformationViewMembersInjector;

  /**
   * The constructor is private, so it is reached only through Builder.build(), after both null
   * checks have passed.
   */
  private DaggerBusinessInformationStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order of steps matters. The module factory receives the two parent providers as values, so
   * they must be assigned first. The members injector receives providesPresenterProvider, so it
   * comes last; built any earlier, it would capture null.
   */
  private void initialize(final Builder builder) {  

    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      // Holds the parent component as it was when initialize ran.
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
  
      @Override
      public RootActivityPresenter get() {  
        // Delegates to the parent on each call with no caching. A null result throws here.
        return Preconditions.checkNotNull(
        rootActivityComponent.rootActivityPresenter(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built the same way as the presenter adapter. Each get() calls the parent's businessManager()
    // with no caching, and a null result throws with the message below.
    this.businessManagerProvider = new Factory<BusinessManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
  
      @Override
      public BusinessManager get() {  
        return Preconditions.checkNotNull(
        rootActivityComponent.businessManager(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter is built once, then reused for every injected view while this component
    // lives.
    this.providesPresenterProvider = ScopedProvider.create(BusinessInformationStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, businessManagerProvider));

    // The injector draws from the scoped provider, so every view injected by this component
    // receives the same presenter instance.
    this.businessInformationViewMembersInjector = BusinessInformationView_MembersInjector.create(providesPresenterProvider);
  }

  /**
   * Calling this again, or with a second view, injects again, but the presenter stays the single
   * instance held by this component.
   */
  @Override
  public void inject(BusinessInformationView businessInformationView) {  
    businessInformationViewMembersInjector.injectMembers(businessInformationView);
  }

  public static final class Builder {
    /**
     * build() requires both module and rootActivityComponent. A null passed to either setter
     * throws right away.
     */
    private BusinessInformationStackable.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {  
    }

    /**
     * Module is checked first, so when neither value is set the exception names the module, not
     * the root component.
     */
    public BusinessInformationStackableComponent build() {  
      if (module == null) {
        throw new IllegalStateException(BusinessInformationStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBusinessInformationStackableComponent(this);
    }

    /**
     * Returns the builder for chaining. Calling a setter twice keeps only the last value.
     */
    public Builder module(BusinessInformationStackable.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
