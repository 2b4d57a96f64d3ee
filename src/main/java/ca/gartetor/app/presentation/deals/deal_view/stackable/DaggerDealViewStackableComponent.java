/*
 * Builds the dependency graph for one deal view screen from a parent RootActivityComponent and a
 * DealViewStackable.Module. The Builder collects both, and build() refuses to continue unless each
 * has been set. initialize then wires nine forwarding providers that ask the parent for each
 * manager, API client and presenter. It also wires one scoped DealViewPresenter provider that
 * combines the module with five of those providers. inject hands that presenter to a DealViewView
 * through its members injector. The interface accessors simply call the forwarding providers, so
 * they add no caching of their own.
 */
package ca.gartetor.app.presentation.deals.deal_view.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.deal_view.DealViewPresenter;
import ca.gartetor.app.presentation.deals.deal_view.DealViewView;
import ca.gartetor.app.presentation.deals.deal_view.DealViewView_MembersInjector;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerDealViewStackableComponent implements DealViewStackableComponent {
  /**
   * Each provider below is assigned once in initialize and read by the accessor of the same type,
   * or fed into the presenter factory.
   */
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
   * Wrapped in ScopedProvider, so the first get() runs the module's providesPresenter and every
   * later get() on this component returns that same presenter.
   */
  private Provider<DealViewPresenter> providesPresenterProvider;
  /**
   * Injects the scoped presenter into a DealViewView; built last in initialize because it needs
   * providesPresenterProvider.
   */
  private MembersInjector<DealViewView> dealViewViewMembersInjector;

  /**
   * Reached only through Builder.build(), which has already rejected a missing module or parent
   * component, so the assert is a second guard.
   */
  private DaggerDealViewStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.rootActivityComponent into its own field when created
    // and calls the parent on every get(), so values are never cached here; a null from the parent
    // throws NullPointerException with the message shown.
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

    // Must run after the five providers it takes are assigned; moved above, say,
    // rootActivityPresenterProvider, it would pass null and fail the factory's assert.
    this.providesPresenterProvider =
        ScopedProvider.create(
            DealViewStackable$Module_ProvidesPresenterFactory.create(
                builder.module,
                rootActivityPresenterProvider,
                businessManagerProvider,
                orderManagerProvider,
                userManagerProvider,
                googleApiManagerProvider));

    // Depends on providesPresenterProvider, so it must stay after that assignment.
    this.dealViewViewMembersInjector =
        DealViewView_MembersInjector.create(providesPresenterProvider);
  }

  /**
   * Each accessor below delegates to its forwarding provider, so repeated calls query the parent
   * component again each time.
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
   * Sets the presenter on the given view; with the scoped provider, every view injected through
   * one component receives the same presenter.
   */
  @Override
  public void inject(DealViewView dealViewView) {
    dealViewViewMembersInjector.injectMembers(dealViewView);
  }

  /**
   * Collects the two required inputs; both setters return this so calls can be chained before
   * build().
   */
  public static final class Builder {
    private DealViewStackable.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {}

    /**
     * Checks the module first and then the parent; with neither set, the message names
     * DealViewStackable.Module.
     */
    public DealViewStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(DealViewStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDealViewStackableComponent(this);
    }

    /**
     * checkNotNull throws at once on a null argument, so build()'s own null check only catches a
     * setter that was never called.
     */
    public Builder module(DealViewStackable.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
