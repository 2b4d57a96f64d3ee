/*
 * Implements the my-deals child component. Everything it exposes comes from a
 * RootActivityComponent given to its Builder, plus one presenter of its own. builder() returns a
 * Builder that needs both a module and the root component before build() succeeds; the private
 * constructor then runs initialize once to wire the providers. Nine providers forward each call to
 * the matching root-component method, and the presenter provider combines the module with two of
 * them and caches its result. The public methods read those providers, and inject() fills a
 * MyDealsView through a members injector built over the cached presenter provider.
 */
package ca.gartetor.app.presentation.deals.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;
import ca.gartetor.app.presentation.deals.MyDealsView;
import ca.gartetor.app.presentation.deals.MyDealsView_MembersInjector;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMyDealsStackableComponent implements MyDealsStackableComponent {
  private Provider<UserManager> userManagerProvider;

  private Provider<DealManager> dealManagerProvider;

  private Provider<GoogleApiManager> googleApiManagerProvider;

  private Provider<BusinessManager> businessManagerProvider;

  private Provider<GooglePlacesApi> googlePlaceApiProvider;

  private Provider<OrderManager> orderManagerProvider;

  private Provider<TaxManager> taxManagerProvider;

  private Provider<MixpanelAPI> mixpanelAPIProvider;

  private Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private Provider<MyDealsPresenter> providesPresenterProvider;

  /**
   * Built over providesPresenterProvider, so initialize must assign it after that field.
   */
  private MembersInjector<MyDealsView> myDealsViewMembersInjector;

  /**
   * Private so that instances come only through Builder.build(), which has already checked both
   * inputs. The assert runs only when Java assertions are enabled.
   */
  private DaggerMyDealsStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field once, in dependency order. Each provider is passed by value to the ones
   * created after it. Moving providesPresenterProvider above rootActivityPresenterProvider or
   * dealManagerProvider would give the presenter factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each forwarding Factory copies the builder's root component into its own final field when it
    // is created. It then calls the root component again on every get(). Nothing is cached here,
    // so two calls return whatever the root returns each time. A null from the root becomes a
    // NullPointerException carrying the message below.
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

    // ScopedProvider keeps the first presenter it builds, and every later get() returns that same
    // instance for this component's lifetime. The inner factory receives the module plus only the
    // root-presenter and deal-manager providers, not the other seven.
    this.providesPresenterProvider =
        ScopedProvider.create(
            MyDealsStackable$Module_ProvidesPresenterFactory.create(
                builder.module, rootActivityPresenterProvider, dealManagerProvider));

    // Uses the same scoped provider that myDealsPresenter() reads.
    this.myDealsViewMembersInjector = MyDealsView_MembersInjector.create(providesPresenterProvider);
  }

  /**
   * Each accessor below delegates to one provider, so calling an accessor twice also calls the
   * root component twice.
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
   * Sets the view's injected members through myDealsViewMembersInjector, which was created over
   * providesPresenterProvider.
   */
  @Override
  public void inject(MyDealsView myDealsView) {
    myDealsViewMembersInjector.injectMembers(myDealsView);
  }

  @Override
  public MyDealsPresenter myDealsPresenter() {
    return providesPresenterProvider.get();
  }

  /**
   * Collects the two required inputs. Each setter returns the builder for chaining, and calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder {
    private MyDealsStackable.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {}

    /**
     * Rejects a build with either input unset by throwing IllegalStateException naming the missing
     * type. The module is checked first, so calling build() after only rootActivityComponent(...)
     * fails on the module check.
     */
    public MyDealsStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(MyDealsStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyDealsStackableComponent(this);
    }

    public Builder module(MyDealsStackable.Module module) {
      // checkNotNull throws NullPointerException immediately, so a null never reaches the unset
      // checks in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
