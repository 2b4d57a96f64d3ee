/*
 * Wires the deals list screen into Dagger using services taken from the root activity component. A
 * Builder takes the screen's module and the root component, and build() rejects either one if it
 * is missing. initialize creates one pass-through provider per root service. It feeds three of
 * them, with the module, into a cached presenter provider and gives that provider to the view's
 * members injector. The accessor methods re-expose each root service by calling its provider,
 * while listDealsPresenter and inject(view) share the single cached presenter.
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
import ca.gartetor.app.presentation.deals.ListDealsPresenter;
import ca.gartetor.app.presentation.deals.ListDealsView;
import ca.gartetor.app.presentation.deals.ListDealsView_MembersInjector;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerListDealsStackableComponent implements ListDealsStackableComponent {
    /**
     * Each of these providers forwards to the matching root component method on every get() and
     * holds no instance of its own.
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
     * Holds the cached list presenter; both listDealsPresenter and the members injector read
     * through it.
     */
    private Provider<ListDealsPresenter> providesPresenterProvider;
    private MembersInjector<ListDealsView> listDealsViewMembersInjector;

    /**
     * The assert only runs when the JVM has assertions enabled; build() is the only caller and
     * always passes itself.
     */
    private DaggerListDealsStackableComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each anonymous factory copies builder.rootActivityComponent into a final field when it
        // is created, so the builder is not consulted later. Its get() asks the root component
        // every time and throws a NullPointerException with the given message if the result is
        // null.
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
        // This must come after the root presenter, deal manager and order manager providers,
        // because their current values are passed here; if it were assigned earlier, the factory
        // would receive null. ScopedProvider then keeps the first presenter it builds for the life
        // of this component.
        this.providesPresenterProvider =
            ScopedProvider.create(
                ListDealsStackable$Module_ProvidesPresenterFactory.create(
                    builder.module, rootActivityPresenterProvider, dealManagerProvider,
                    orderManagerProvider));
        // Created last so it captures the finished presenter provider; each view it injects
        // receives the same cached presenter.
        this.listDealsViewMembersInjector = ListDealsView_MembersInjector.create(providesPresenterProvider);
    }

    /**
     * Unlike the presenter, none of these service accessors keeps a value here; each call asks the
     * root component again.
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
    public void inject(ListDealsView view) {
        listDealsViewMembersInjector.injectMembers(view);
    }

    /**
     * Returns the presenter that inject(view) places into views; whichever of the two runs first
     * creates it.
     */
    @Override
    public ListDealsPresenter listDealsPresenter() {
        return providesPresenterProvider.get();
    }

    /**
     * Collects the two inputs the component needs. It is only reachable through builder(), and
     * each setter returns the builder so calls can be chained.
     */
    public static final class Builder {
        private ListDealsStackable.Module module;
        private RootActivityComponent rootActivityComponent;

        private Builder() {
        }

        /**
         * Both inputs are required, and the module is checked first, so with neither set the
         * message names ListDealsStackable.Module.
         */
        public ListDealsStackableComponent build() {
            if (module == null) {
                throw new IllegalStateException(ListDealsStackable.Module.class.getCanonicalName()
                    + " must be set");
            }
            if (rootActivityComponent == null) {
                throw new IllegalStateException(RootActivityComponent.class.getCanonicalName()
                    + " must be set");
            }
            return new DaggerListDealsStackableComponent(this);
        }

        /**
         * A null argument fails here with a NullPointerException, so build() only finds null for a
         * setter that was never called.
         */
        public Builder module(ListDealsStackable.Module module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
            return this;
        }
    }
}
