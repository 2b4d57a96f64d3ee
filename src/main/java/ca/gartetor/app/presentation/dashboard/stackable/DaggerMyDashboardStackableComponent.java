/*
 * Builds the dependency graph for the dashboard screen from a parent RootActivityComponent and a
 * MyDashboardStackable.Module, both of which the Builder must receive before build() succeeds.
 * initialize wires one pass-through Factory per parent dependency; each of these asks the parent
 * again on every call and rejects a null result. The presenter is the one binding held locally:
 * the module's factory is wrapped in a ScopedProvider, and both myDashboardPresenter() and
 * inject(MyDashboardView) draw from that same provider. The fields are set only by initialize,
 * which runs once from the private constructor, so every accessor depends on a successful build().
 */
package ca.gartetor.app.presentation.dashboard.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardView;
import ca.gartetor.app.presentation.dashboard.MyDashboardView_MembersInjector;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMyDashboardStackableComponent implements MyDashboardStackableComponent {
  private Provider<OrderManager> orderManagerProvider;
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<MyDashboardPresenter> providesPresenterProvider;
  private MembersInjector<MyDashboardView> myDashboardViewMembersInjector;
  private Provider<UserManager> userManagerProvider;
  private Provider<DealManager> dealManagerProvider;
  private Provider<GoogleApiManager> googleApiManagerProvider;
  private Provider<BusinessManager> businessManagerProvider;
  private Provider<GooglePlacesApi> googlePlaceApiProvider;
  private Provider<TaxManager> taxManagerProvider;
  private Provider<MixpanelAPI> mixpanelAPIProvider;

  private DaggerMyDashboardStackableComponent(Builder builder) {  
    // This check runs only when assertions are enabled; the constructor is private and only
    // build() calls it, passing itself, so the builder is never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
      return new Builder();
  }

  
  /**
   * Order matters here: the rootActivityPresenter and orderManager providers must be assigned
   * before the presenter factory captures them, and the presenter provider must exist before the
   * members injector is created from it.
   */
  private void initialize(final Builder builder) {  
    this.userManagerProvider = new Factory<UserManager>() {
      // The parent reference is copied into the factory when it is created, so each factory holds
      // the component that was set on the builder at build time.
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public UserManager get() {  
        // Nothing is cached at this level, so an instance lives as long as the parent decides; if
        // the parent returns null, checkNotNull throws NullPointerException with this message.
        return Preconditions.checkNotNull(
            rootActivityComponent.userManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dealManagerProvider = new Factory<DealManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public DealManager get() {  
        return Preconditions.checkNotNull(
            rootActivityComponent.dealManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.googleApiManagerProvider = new Factory<GoogleApiManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public GoogleApiManager get() {  
        return Preconditions.checkNotNull(
            rootActivityComponent.googleApiManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.businessManagerProvider = new Factory<BusinessManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public BusinessManager get() {  
        return Preconditions.checkNotNull(
            rootActivityComponent.businessManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.googlePlaceApiProvider = new Factory<GooglePlacesApi>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public GooglePlacesApi get() {  
        return Preconditions.checkNotNull(
            rootActivityComponent.googlePlaceApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderManagerProvider = new Factory<OrderManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public OrderManager get() {  
        return Preconditions.checkNotNull(
            rootActivityComponent.orderManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.taxManagerProvider = new Factory<TaxManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public TaxManager get() {  
        return Preconditions.checkNotNull(
            rootActivityComponent.taxManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mixpanelAPIProvider = new Factory<MixpanelAPI>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public MixpanelAPI get() {  
        return Preconditions.checkNotNull(
            rootActivityComponent.mixpanelAPI(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public RootActivityPresenter get() {  
        return Preconditions.checkNotNull(
            rootActivityComponent.rootActivityPresenter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // ScopedProvider stores the first presenter built and returns it on later get() calls, so one
    // MyDashboardPresenter is shared for this component's lifetime even though the module factory
    // itself would build a new one on each call.
    this.providesPresenterProvider =
        ScopedProvider.create(MyDashboardStackable$Module_ProvidesPresenterFactory.create(
            builder.module, rootActivityPresenterProvider, orderManagerProvider));
    // The injector is given the scoped provider, so a view injected here receives the same
    // presenter that myDashboardPresenter() returns.
    this.myDashboardViewMembersInjector =
        MyDashboardView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public UserManager userManager() {  
    // Each accessor delegates straight to its provider, which in turn calls the parent component.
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
  public void inject(MyDashboardView myDashboardView) {  
    // The view's fields are filled from the shared presenter provider; calling inject twice on the
    // same view sets the same presenter instance again.
    myDashboardViewMembersInjector.injectMembers(myDashboardView);
  }

  @Override
  public MyDashboardPresenter myDashboardPresenter() {  
    return providesPresenterProvider.get();
  }

  public static final class Builder {
    private RootActivityComponent rootActivityComponent;
    private MyDashboardStackable.Module module;
  
    private Builder() {  
    }
  
    /**
     * The module is checked first, so when neither value has been set the exception names the
     * module class.
     */
    public MyDashboardStackableComponent build() {  
      if (module == null) {
        throw new IllegalStateException(
            MyDashboardStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(
            RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyDashboardStackableComponent(this);
    }
  
    public Builder module(MyDashboardStackable.Module module) {  
      // A null argument fails right away with NullPointerException, before build() is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
