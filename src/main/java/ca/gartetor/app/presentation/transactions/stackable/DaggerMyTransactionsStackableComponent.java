/*
 * Builds the object graph for the my-transactions screen. Each manager, API and the root presenter
 * is fetched on demand from a parent RootActivityComponent. A single MyTransactionsPresenter is
 * made by the screen's Module from the root presenter and the order manager, then kept for the
 * life of the component. Callers must set both the module and the parent component on the Builder
 * before build(). The constructor then wires every provider once in initialize, and the accessor
 * and inject methods only read those providers afterwards.
 */
package ca.gartetor.app.presentation.transactions.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsView;
import ca.gartetor.app.presentation.transactions.MyTransactionsView_MembersInjector;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMyTransactionsStackableComponent implements MyTransactionsStackableComponent {
  /**
   * This and the next eight providers forward to the parent component. None of them caches here,
   * so each call asks the parent again.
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
   * Wraps the module's factory in a ScopedProvider. The first get() builds the presenter, and
   * later calls return that same instance for this component.
   */
  private Provider<MyTransactionsPresenter> providesPresenterProvider;

  /**
   * Built over providesPresenterProvider only, so injection draws on the same scoped presenter
   * that myTransactionsPresenter() returns.
   */
  private MembersInjector<MyTransactionsView> myTransactionsViewMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs.
   * The assert fires only when assertions are enabled.
   */
  private DaggerMyTransactionsStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. rootActivityPresenterProvider and orderManagerProvider must be set before
   * the presenter factory is created, and that provider must exist before the members injector;
   * otherwise null providers would be passed along. Each anonymous Factory copies
   * builder.rootActivityComponent into its own field when it is created.
   */
  private void initialize(final Builder builder) {
    this.userManagerProvider = new Factory<UserManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public UserManager get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the parent
        // returns null, so callers never receive a null manager from these providers.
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
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public RootActivityPresenter get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // For example, two calls to myTransactionsPresenter() trigger one module.providesPresenter
    // call, and the second call returns the cached object.
    this.providesPresenterProvider =
        ScopedProvider.create(
            MyTransactionsStackable$Module_ProvidesPresenterFactory.create(
                builder.module, rootActivityPresenterProvider, orderManagerProvider));
    this.myTransactionsViewMembersInjector =
        MyTransactionsView_MembersInjector.create(providesPresenterProvider);
  }

  /**
   * Each root-dependency accessor just calls its provider, which fetches from the parent component
   * and null-checks the result.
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
  public void inject(MyTransactionsView myTransactionsView) {
    // Delegates to the injector built in initialize, so the view receives its dependencies from
    // this component's providers.
    myTransactionsViewMembersInjector.injectMembers(myTransactionsView);
  }

  @Override
  public MyTransactionsPresenter myTransactionsPresenter() {
    // Returns the scoped presenter, the same object on every call for this component instance.
    return providesPresenterProvider.get();
  }

  /**
   * Collects the two required inputs. Both setters return this for chaining and may be called in
   * any order before build().
   */
  public static final class Builder {
    private MyTransactionsStackable.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {}

    public MyTransactionsStackableComponent build() {
      // The module is checked first, so when both inputs are missing the message names the module.
      // Building twice yields two components, each with its own presenter.
      if (module == null) {
        throw new IllegalStateException(MyTransactionsStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyTransactionsStackableComponent(this);
    }

    public Builder module(MyTransactionsStackable.Module module) {
      // A null argument throws NullPointerException here rather than later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
