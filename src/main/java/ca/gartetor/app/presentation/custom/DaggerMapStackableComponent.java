/*
 * Builds a map-screen component on top of a RootActivityComponent: each manager, API and the root
 * presenter are fetched from that parent on every call and checked for null, while one
 * MapPresenter is made per component and injected into PresentedMapView. Construction goes through
 * Builder, which demands the parent before build succeeds, and initialize wires every provider
 * once, in dependency order.
 */
package ca.gartetor.app.presentation.custom;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;
import ca.gartetor.app.presentation.RootActivityPresenter;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMapStackableComponent implements MapStackableComponent {
  private Provider<UserManager> userManagerProvider;
  private Provider<DealManager> dealManagerProvider;
  private Provider<GoogleApiManager> googleApiManagerProvider;
  private Provider<BusinessManager> businessManagerProvider;
  private Provider<GooglePlacesApi> googlePlaceApiProvider;
  private Provider<OrderManager> orderManagerProvider;
  private Provider<TaxManager> taxManagerProvider;
  private Provider<MixpanelAPI> mixpanelAPIProvider;
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  /**
   * The only caching provider: ScopedProvider hands out the same MapPresenter for the life of this
   * component.
   */
  private Provider<MapPresenter> mapPresenterProvider;
  /**
   * Used by inject to set a PresentedMapView's presenter from mapPresenterProvider.
   */
  private MembersInjector<PresentedMapView> presentedMapViewMembersInjector;

  private DaggerMapStackableComponent(Builder builder) {  
    // Builder.build is the only caller and has already checked that the parent component is
    // present.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each anonymous Factory copies the parent from the builder into its own final field, so
   * pointing the builder at another parent later does not change a component already built.
   */
  private void initialize(final Builder builder) {  
    this.userManagerProvider = new Factory<UserManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public UserManager get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // parent returns null, so a missing dependency fails on first use instead of being passed
        // on.
        return Preconditions.checkNotNull(
            rootActivityComponent.userManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same pattern for each remaining dependency: every get calls the parent again, and any reuse
    // of instances is up to the parent.
    this.dealManagerProvider = new Factory<DealManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public DealManager get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.dealManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.googleApiManagerProvider = new Factory<GoogleApiManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public GoogleApiManager get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.googleApiManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.businessManagerProvider = new Factory<BusinessManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public BusinessManager get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.businessManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.googlePlaceApiProvider = new Factory<GooglePlacesApi>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public GooglePlacesApi get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.googlePlaceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderManagerProvider = new Factory<OrderManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public OrderManager get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.orderManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.taxManagerProvider = new Factory<TaxManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public TaxManager get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.taxManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mixpanelAPIProvider = new Factory<MixpanelAPI>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public MixpanelAPI get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.mixpanelAPI(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public RootActivityPresenter get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Order matters: rootActivityPresenterProvider must already be assigned here, and
    // mapPresenterProvider before the members injector on the next line, or they would capture
    // null providers. The noOp injector means nothing is injected into MapPresenter beyond what
    // its factory supplies.
    this.mapPresenterProvider = ScopedProvider.create(MapPresenter_Factory.create(MembersInjectors.<MapPresenter>noOp(), rootActivityPresenterProvider));
    this.presentedMapViewMembersInjector = PresentedMapView_MembersInjector.create(mapPresenterProvider);
  }

  /**
   * These accessors only delegate to their providers, so each call reaches the parent component
   * again.
   */
  @Override
  public UserManager userManager() {  
    return userManagerProvider.get();
  }

  @Override
  public DealManager dealManager() {  
    return dealManagerProvider.get();
  }

  @Override
  public GoogleApiManager googleApiManager() {  
    return googleApiManagerProvider.get();
  }

  @Override
  public BusinessManager businessManager() {  
    return businessManagerProvider.get();
  }

  @Override
  public GooglePlacesApi googlePlaceApi() {  
    return googlePlaceApiProvider.get();
  }

  @Override
  public OrderManager orderManager() {  
    return orderManagerProvider.get();
  }

  @Override
  public TaxManager taxManager() {  
    return taxManagerProvider.get();
  }

  @Override
  public MixpanelAPI mixpanelAPI() {  
    return mixpanelAPIProvider.get();
  }

  @Override
  public RootActivityPresenter rootActivityPresenter() {  
    return rootActivityPresenterProvider.get();
  }

  /**
   * Delegates to the members injector built over the scoped MapPresenter provider.
   */
  @Override
  public void inject(PresentedMapView presentedMapView) {  
    presentedMapViewMembersInjector.injectMembers(presentedMapView);
  }

  /**
   * Collects the single required parent component; the setter returns the builder for chaining.
   */
  public static final class Builder {
    private RootActivityComponent rootActivityComponent;
    
    private Builder() {  
    }
    
    public MapStackableComponent build() {  
      // Building without a parent fails at once with an IllegalStateException naming the missing
      // type.
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapStackableComponent(this);
    }
    
    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      // A null argument is rejected here, when it is set, rather than at build time.
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
