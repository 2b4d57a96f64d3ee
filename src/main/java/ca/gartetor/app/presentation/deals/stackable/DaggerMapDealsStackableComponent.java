/*
 * Builds the Dagger graph for the deals map screen from the screen's module and the services of
 * the root activity component. build() requires both inputs, and initialize turns each root
 * service into a pass-through provider. initialize then passes the module, the root presenter
 * provider and the deal manager provider to the presenter factory and caches that factory's
 * result. The cached provider goes to the map view's members injector. The accessors return the
 * root services through their providers, and mapDealsPresenter and inject(view) both use the one
 * cached presenter.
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
import ca.gartetor.app.presentation.deals.MapDealsPresenter;
import ca.gartetor.app.presentation.deals.MapDealsView;
import ca.gartetor.app.presentation.deals.MapDealsView_MembersInjector;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMapDealsStackableComponent implements MapDealsStackableComponent {
    /**
     * None of these providers caches anything; every get() goes back to the root activity
     * component.
     */
    private Provider<BusinessManager> businessManagerProvider;
    private Provider<DealManager> dealManagerProvider;
    private Provider<GoogleApiManager> googleApiManagerProvider;
    private Provider<GooglePlacesApi> googlePlaceApiProvider;
    private Provider<OrderManager> orderManagerProvider;
    private Provider<TaxManager> taxManagerProvider;
    private Provider<UserManager> userManagerProvider;
    private Provider<MixpanelAPI> mixpanelAPIProvider;
    private Provider<RootActivityPresenter> rootActivityPresenterProvider;
    /**
     * The only scoped provider here, so the map presenter is created once per component and then
     * reused.
     */
    private Provider<MapDealsPresenter> providesPresenterProvider;
    private MembersInjector<MapDealsView> mapDealsViewMembersInjector;

    /**
     * The assert is active only with JVM assertions enabled; the constructor is private and called
     * solely from build() with the builder itself.
     */
    private DaggerMapDealsStackableComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Every factory below captures the root component from the builder in a final field at
        // creation time. Its get() rejects a null service with a NullPointerException carrying the
        // given message.
        this.userManagerProvider = new Factory<UserManager>() {
            private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

            @Override
            public UserManager get() {
                return Preconditions.checkNotNull(
                    rootActivityComponent.userManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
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
        this.rootActivityPresenterProvider =
            new Factory<RootActivityPresenter>() {
                private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

                @Override
                public RootActivityPresenter get() {
                    return Preconditions.checkNotNull(
                        rootActivityComponent.rootActivityPresenter(),
                        "Cannot return null from a non-@Nullable component method");
                }
            };
        // Unlike the list screen, the map presenter factory receives only the module, the root
        // presenter provider and the deal manager provider. Those providers must already be
        // assigned here, or null would be passed.
        this.providesPresenterProvider =
            ScopedProvider.create(
                MapDealsStackable$Module_ProvidesPresenterFactory.create(
                    builder.module, rootActivityPresenterProvider, dealManagerProvider));
        // Must follow the presenter provider, since the injector is built from it; views injected
        // through it share the presenter that ScopedProvider cached.
        this.mapDealsViewMembersInjector = MapDealsView_MembersInjector.create(providesPresenterProvider);
    }

    /**
     * These accessors delegate straight to the root component on each call, so repeated calls may
     * return whatever the root component hands out each time.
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

    @Override
    public void inject(MapDealsView view) {
        mapDealsViewMembersInjector.injectMembers(view);
    }

    @Override
    public MapDealsPresenter mapDealsPresenter() {
        return providesPresenterProvider.get();
    }

    /**
     * Holds the module and root component until build(); it is obtained only through builder(),
     * and its setters return the builder for chaining.
     */
    public static final class Builder {
        private MapDealsStackable.Module module;
        private RootActivityComponent rootActivityComponent;

        private Builder() {
        }

        /**
         * Rejects a missing module before a missing root component, so a builder with neither set
         * reports MapDealsStackable.Module.
         */
        public MapDealsStackableComponent build() {
            if (module == null) {
                throw new IllegalStateException(MapDealsStackable.Module.class.getCanonicalName()
                    + " must be set");
            }
            if (rootActivityComponent == null) {
                throw new IllegalStateException(RootActivityComponent.class.getCanonicalName()
                    + " must be set");
            }
            return new DaggerMapDealsStackableComponent(this);
        }

        public Builder module(MapDealsStackable.Module module) {
            // Null is refused immediately with a NullPointerException, so a null seen in build()
            // means this setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
            return this;
        }
    }
}
