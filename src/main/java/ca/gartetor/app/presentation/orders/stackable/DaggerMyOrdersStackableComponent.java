/*
 * Builds the dependency graph for the my-orders screen on top of an existing
 * RootActivityComponent. Builder collects a MyOrdersStackable.Module and the parent component, and
 * build() checks both before calling the private constructor, which runs initialize() once to wire
 * every provider. Each parent-exposed type is re-exported by delegating every call to the parent.
 * The presenter comes from the module factory and is cached per component instance, so inject()
 * and myOrdersPresenter() hand out the same presenter.
 */
package ca.gartetor.app.presentation.orders.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.MyOrdersPresenter;
import ca.gartetor.app.presentation.orders.MyOrdersView;
import ca.gartetor.app.presentation.orders.MyOrdersView_MembersInjector;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMyOrdersStackableComponent implements MyOrdersStackableComponent {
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
   * Wraps the module factory in a ScopedProvider: the first get() builds the presenter, and later
   * calls return that same object for as long as this component lives.
   */
  private Provider<MyOrdersPresenter> providesPresenterProvider;

  /**
   * Sets the presenter member on a MyOrdersView from providesPresenterProvider, so injected views
   * and myOrdersPresenter() share one instance.
   */
  private MembersInjector<MyOrdersView> myOrdersViewMembersInjector;

  private DaggerMyOrdersStackableComponent(Builder builder) {
    // This assert only runs when JVM assertions are enabled; the real missing-input checks happen
    // earlier in Builder.build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each parent-backed provider is a Factory that copies builder.rootActivityComponent into its
   * own field when created and asks the parent again on every get(), without caching, so whether
   * repeated calls yield the same object is up to the parent. A null from the parent throws
   * NullPointerException with the given message instead of being returned.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.userManagerProvider =
        new Factory<UserManager>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public UserManager get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.userManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dealManagerProvider =
        new Factory<DealManager>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public DealManager get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.dealManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.googleApiManagerProvider =
        new Factory<GoogleApiManager>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public GoogleApiManager get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.googleApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.businessManagerProvider =
        new Factory<BusinessManager>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public BusinessManager get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.businessManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.googlePlaceApiProvider =
        new Factory<GooglePlacesApi>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public GooglePlacesApi get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.googlePlaceApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderManagerProvider =
        new Factory<OrderManager>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public OrderManager get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.orderManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.taxManagerProvider =
        new Factory<TaxManager>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public TaxManager get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.taxManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mixpanelAPIProvider =
        new Factory<MixpanelAPI>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public MixpanelAPI get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.mixpanelAPI(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rootActivityPresenterProvider =
        new Factory<RootActivityPresenter>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public RootActivityPresenter get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.rootActivityPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must run after rootActivityPresenterProvider and orderManagerProvider are assigned, because
    // their current references are passed into the factory; moving this step earlier would hand it
    // nulls.
    this.providesPresenterProvider =
        ScopedProvider.create(
            MyOrdersStackable$Module_ProvidesPresenterFactory.create(
                builder.module,
                rootActivityPresenterProvider,
                orderManagerProvider));

    // Runs last because it takes the scoped presenter provider rather than the bare factory;
    // passing the factory here would give each injected view a fresh presenter.
    this.myOrdersViewMembersInjector =
        MyOrdersView_MembersInjector.create(providesPresenterProvider);
  }

  /**
   * Pass-through accessors: each call goes to the matching provider, which calls the parent
   * component again.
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
   * Fills the view's injectable members; the presenter it receives is the one cached in
   * providesPresenterProvider.
   */
  @Override
  public void inject(MyOrdersView view) {
    myOrdersViewMembersInjector.injectMembers(view);
  }

  @Override
  public MyOrdersPresenter myOrdersPresenter() {
    return providesPresenterProvider.get();
  }

  /**
   * Collects the two required inputs; the setters reject null at once with NullPointerException,
   * and build() rejects any input that was never set.
   */
  public static final class Builder {
    private MyOrdersStackable.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {}

    /**
     * Example: setting only rootActivityComponent and calling build() throws IllegalStateException
     * whose message names MyOrdersStackable.Module. Each successful build() makes a new component
     * with its own presenter cache.
     */
    public MyOrdersStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            MyOrdersStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(
            RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyOrdersStackableComponent(this);
    }

    /**
     * Returns this builder so calls can be chained; a second call replaces the earlier module.
     */
    public Builder module(MyOrdersStackable.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
