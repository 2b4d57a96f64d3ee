/*
 * Builds and holds the application-wide object graph. A Builder takes the required
 * MainApplication.Module, and build() checks it and runs initialize(), which wraps each module
 * factory in a ScopedProvider so each accessor returns the same instance on every call. Two
 * providers take others as input: the user manager takes the Mixpanel provider and the business
 * manager takes the Google Places provider, so those inputs are created first. Every accessor just
 * returns its provider's get().
 */
package ca.gartetor.app;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<BusinessManager> providesBusinessManagerProvider;

  private Provider<DealManager> providesDealManagerProvider;

  private Provider<GoogleApiManager> providesGoogleApiManagerProvider;

  private Provider<GooglePlacesApi> providesGooglePlaceApiProvider;

  private Provider<MixpanelAPI> providesMixpanelApiProvider;

  private Provider<OrderManager> providesOrderManagerProvider;

  private Provider<TaxManager> providesTaxManagerProvider;

  private Provider<UserManager> providesUserManagerProvider;

  /**
   * Private, so instances come only through Builder.build().
   */
  private DaggerMainApplicationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: a provider passed into another factory must already be assigned, or the
   * dependent factory would capture null. Nothing is built here; no module method runs until some
   * get() is called.
   */
  private void initialize(final Builder builder) {  
    this.providesMixpanelApiProvider = ScopedProvider.create(MainApplication$Module_ProvidesMixpanelApiFactory.create(builder.module));
    this.providesUserManagerProvider = ScopedProvider.create(MainApplication$Module_ProvidesUserManagerFactory.create(builder.module, providesMixpanelApiProvider));
    this.providesDealManagerProvider = ScopedProvider.create(MainApplication$Module_ProvidesDealManagerFactory.create(builder.module));
    this.providesGoogleApiManagerProvider = ScopedProvider.create(MainApplication$Module_ProvidesGoogleApiManagerFactory.create(builder.module));
    this.providesGooglePlaceApiProvider = ScopedProvider.create(MainApplication$Module_ProvidesGooglePlaceApiFactory.create(builder.module));
    this.providesBusinessManagerProvider = ScopedProvider.create(MainApplication$Module_ProvidesBusinessManagerFactory.create(builder.module, providesGooglePlaceApiProvider));
    this.providesOrderManagerProvider = ScopedProvider.create(MainApplication$Module_ProvidesOrderManagerFactory.create(builder.module));
    this.providesTaxManagerProvider = ScopedProvider.create(MainApplication$Module_ProvidesTaxManagerFactory.create(builder.module));
  }

  @Override
  public UserManager userManager() {  
    // The first call runs the module's provider method with the cached Mixpanel client, and later
    // calls return that same UserManager.
    return providesUserManagerProvider.get();
  }

  @Override
  public DealManager dealManager() {  
    return providesDealManagerProvider.get();
  }

  @Override
  public GoogleApiManager googleApiManager() {  
    return providesGoogleApiManagerProvider.get();
  }

  @Override
  public BusinessManager businessManager() {  
    // Follows the same single-instance rule; building it first resolves the Google Places client
    // from its own scoped provider.
    return providesBusinessManagerProvider.get();
  }

  @Override
  public GooglePlacesApi googlePlaceApi() {  
    return providesGooglePlaceApiProvider.get();
  }

  @Override
  public OrderManager orderManager() {  
    return providesOrderManagerProvider.get();
  }

  @Override
  public TaxManager taxManager() {  
    return providesTaxManagerProvider.get();
  }

  @Override
  public MixpanelAPI mixpanelAPI() {  
    return providesMixpanelApiProvider.get();
  }

  public static final class Builder {
    private MainApplication.Module module;
    
    private Builder() {  
    }
    
    public MainApplicationComponent build() {  
      // Fails at build time rather than later inside a factory; module(...) already rejects null,
      // so this only catches a builder on which module(...) was never called.
      if (module == null) {
        throw new IllegalStateException(MainApplication.Module.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainApplicationComponent(this);
    }
    
    public Builder module(MainApplication.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
