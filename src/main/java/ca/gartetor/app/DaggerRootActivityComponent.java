/*
 * Assembles the object graph for the root activity on top of an application component. Each of the
 * eight shared accessors is forwarded to that parent component through a small Factory, while the
 * activity's presenter is created here and scoped to this component. Builder.build() requires the
 * parent, then initialize() wires the forwarders, the presenter provider and a members injector
 * for RootActivity. Callers either pull objects through the accessors or call inject(rootActivity)
 * to fill that activity's injected members.
 */
package ca.gartetor.app;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter_Factory;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRootActivityComponent implements RootActivityComponent {
  private Provider<BusinessManager> businessManagerProvider;

  private Provider<DealManager> dealManagerProvider;

  private Provider<GoogleApiManager> googleApiManagerProvider;

  private Provider<GooglePlacesApi> googlePlaceApiProvider;

  private Provider<MixpanelAPI> mixpanelAPIProvider;

  private Provider<OrderManager> orderManagerProvider;

  private MembersInjector<RootActivity> rootActivityMembersInjector;

  private Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private Provider<TaxManager> taxManagerProvider;

  private Provider<UserManager> userManagerProvider;

  /**
   * Reached only from Builder.build(), after the parent has been checked.
   */
  private DaggerRootActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The forwarding factories capture the parent component once, at construction, and cache nothing
   * themselves, so each get() asks the parent again; any single-instance behaviour comes from the
   * parent, not from here.
   */
  private void initialize(final Builder builder) {  
    this.userManagerProvider = new Factory<UserManager>(){
        private final MainApplicationComponent mainApplicationComponent = builder.mainApplicationComponent;
        @Override public UserManager get() {
          // A null from the parent becomes a NullPointerException with this message instead of a
          // null passed onward; the same check repeats in every forwarder below.
          return Preconditions.checkNotNull(mainApplicationComponent.userManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.dealManagerProvider = new Factory<DealManager>(){
        private final MainApplicationComponent mainApplicationComponent = builder.mainApplicationComponent;
        @Override public DealManager get() {
          return Preconditions.checkNotNull(mainApplicationComponent.dealManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.googleApiManagerProvider = new Factory<GoogleApiManager>(){
        private final MainApplicationComponent mainApplicationComponent = builder.mainApplicationComponent;
        @Override public GoogleApiManager get() {
          return Preconditions.checkNotNull(mainApplicationComponent.googleApiManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.businessManagerProvider = new Factory<BusinessManager>(){
        private final MainApplicationComponent mainApplicationComponent = builder.mainApplicationComponent;
        @Override public BusinessManager get() {
          return Preconditions.checkNotNull(mainApplicationComponent.businessManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.googlePlaceApiProvider = new Factory<GooglePlacesApi>(){
        private final MainApplicationComponent mainApplicationComponent = builder.mainApplicationComponent;
        @Override public GooglePlacesApi get() {
          return Preconditions.checkNotNull(mainApplicationComponent.googlePlaceApi(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.orderManagerProvider = new Factory<OrderManager>(){
        private final MainApplicationComponent mainApplicationComponent = builder.mainApplicationComponent;
        @Override public OrderManager get() {
          return Preconditions.checkNotNull(mainApplicationComponent.orderManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.taxManagerProvider = new Factory<TaxManager>(){
        private final MainApplicationComponent mainApplicationComponent = builder.mainApplicationComponent;
        @Override public TaxManager get() {
          return Preconditions.checkNotNull(mainApplicationComponent.taxManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.mixpanelAPIProvider = new Factory<MixpanelAPI>(){
        private final MainApplicationComponent mainApplicationComponent = builder.mainApplicationComponent;
        @Override public MixpanelAPI get() {
          return Preconditions.checkNotNull(mainApplicationComponent.mixpanelAPI(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Needs mixpanelAPIProvider assigned above. The noOp members injector means no field injection
    // runs on the presenter after construction, and ScopedProvider keeps one presenter per
    // component instance, shared by rootActivityPresenter() and every inject() call.
    this.rootActivityPresenterProvider = ScopedProvider.create(RootActivityPresenter_Factory.create(MembersInjectors.<RootActivityPresenter>noOp(), mixpanelAPIProvider));
    // Receives the presenter, Google API, order and deal providers, so it must come after all four
    // are assigned.
    this.rootActivityMembersInjector = RootActivity_MembersInjector.create(rootActivityPresenterProvider, googleApiManagerProvider, orderManagerProvider, dealManagerProvider);
  }

  @Override
  public UserManager userManager() {  
    // Forwards through the factory to the parent on each call; no copy is kept here.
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
  public void inject(RootActivity rootActivity) {  
    // Sets the activity's injected members from the presenter, Google API, order and deal
    // providers; call it once the activity exists and before those members are read.
    rootActivityMembersInjector.injectMembers(rootActivity);
  }

  @Override
  public RootActivityPresenter rootActivityPresenter() {  
    // Returns the same presenter on every call for this component, the one also given to injected
    // activities.
    return rootActivityPresenterProvider.get();
  }

  public static final class Builder {
    private MainApplicationComponent mainApplicationComponent;
    
    private Builder() {  
    }
    
    public RootActivityComponent build() {  
      // The only check on the parent; without it initialize() would capture null and each accessor
      // would fail later.
      if (mainApplicationComponent == null) {
        throw new IllegalStateException(MainApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRootActivityComponent(this);
    }
    
    public Builder mainApplicationComponent(MainApplicationComponent mainApplicationComponent) {  
      this.mainApplicationComponent = Preconditions.checkNotNull(mainApplicationComponent);
      return this;
    }
  }
}
