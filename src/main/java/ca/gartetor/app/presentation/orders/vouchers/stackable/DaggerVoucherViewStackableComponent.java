/*
 * Builds the dependency graph for the stackable voucher screen from a Module and the parent
 * RootActivityComponent. The Builder collects both, build() rejects a missing one, and the
 * constructor wires the providers once. Nine providers forward to the parent component's
 * accessors, null-checking each result. The presenter provider combines four of those with the
 * module and is scoped, so every request on one component instance sees the same presenter.
 * inject() hands a VoucherViewView to a members injector that pulls that shared presenter, and the
 * accessor methods meet the RootActivityDependencies contract by delegating to the parent.
 */
package ca.gartetor.app.presentation.orders.vouchers.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.vouchers.VoucherViewPresenter;
import ca.gartetor.app.presentation.orders.vouchers.VoucherViewView;
import ca.gartetor.app.presentation.orders.vouchers.VoucherViewView_MembersInjector;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerVoucherViewStackableComponent implements VoucherViewStackableComponent {
  private Provider<UserManager> userManagerProvider;
  private Provider<DealManager> dealManagerProvider;
  private Provider<GoogleApiManager> googleApiManagerProvider;
  private Provider<BusinessManager> businessManagerProvider;
  private Provider<GooglePlacesApi> googlePlaceApiProvider;
  private Provider<OrderManager> orderManagerProvider;
  private Provider<TaxManager> taxManagerProvider;
  private Provider<MixpanelAPI> mixpanelAPIProvider;
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<VoucherViewPresenter> providesPresenterProvider;
  private MembersInjector<VoucherViewView> voucherViewViewMembersInjector;

  /**
   * Only Builder.build() calls this, and only after it has checked that both inputs are set; the
   * assert runs only when assertions are enabled.
   */
  private DaggerVoucherViewStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: the parent-forwarding providers must be assigned before the presenter factory
   * captures them, and the presenter provider before the members injector captures it, or null
   * fields would be captured instead.
   */
  private void initialize(final Builder builder) {  
    // Each factory copies the builder's parent component into its own final field when it is
    // created, and get() asks the parent on every call; nothing is cached at this level.
    this.userManagerProvider = new Factory<UserManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public UserManager get() {    
        // If the parent returns null, checkNotNull throws a NullPointerException with this message
        // instead of passing the null on.
        return Preconditions.checkNotNull(rootActivityComponent.userManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dealManagerProvider = new Factory<DealManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public DealManager get() {    
        return Preconditions.checkNotNull(rootActivityComponent.dealManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.googleApiManagerProvider = new Factory<GoogleApiManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public GoogleApiManager get() {    
        return Preconditions.checkNotNull(rootActivityComponent.googleApiManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.businessManagerProvider = new Factory<BusinessManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public BusinessManager get() {    
        return Preconditions.checkNotNull(rootActivityComponent.businessManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.googlePlaceApiProvider = new Factory<GooglePlacesApi>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public GooglePlacesApi get() {    
        return Preconditions.checkNotNull(rootActivityComponent.googlePlaceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderManagerProvider = new Factory<OrderManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public OrderManager get() {    
        return Preconditions.checkNotNull(rootActivityComponent.orderManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.taxManagerProvider = new Factory<TaxManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public TaxManager get() {    
        return Preconditions.checkNotNull(rootActivityComponent.taxManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mixpanelAPIProvider = new Factory<MixpanelAPI>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public MixpanelAPI get() {    
        return Preconditions.checkNotNull(rootActivityComponent.mixpanelAPI(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public RootActivityPresenter get() {    
        return Preconditions.checkNotNull(rootActivityComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Only the root presenter, business, Google API and order providers feed the presenter; the
    // other five are used only by the accessor methods below. ScopedProvider calls the factory on
    // the first get() and returns that same presenter afterwards.
    this.providesPresenterProvider = ScopedProvider.create(VoucherViewStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, businessManagerProvider, googleApiManagerProvider, orderManagerProvider));
    // Every injectMembers call reads from the scoped provider, so all views injected through this
    // component receive one shared presenter.
    this.voucherViewViewMembersInjector = VoucherViewView_MembersInjector.create(providesPresenterProvider);
  }

  /**
   * Each accessor calls its forwarding provider, so it returns whatever the parent component
   * currently returns and throws if that is null.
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
   * The view's injected members are filled from the scoped presenter provider, so this component
   * must be built before any view is injected.
   */
  @Override
  public void inject(VoucherViewView voucherViewView) {  
    voucherViewViewMembersInjector.injectMembers(voucherViewView);
  }

  /**
   * Both setters are required; passing null to either fails immediately in checkNotNull, and
   * calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private VoucherViewStackable.Module module;
    private RootActivityComponent rootActivityComponent;
  
    private Builder() {  
    }
  
    /**
     * A missing input is reported as an IllegalStateException naming the missing type's canonical
     * class name.
     */
    public VoucherViewStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(VoucherViewStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoucherViewStackableComponent(this);
    }
  
    public Builder module(VoucherViewStackable.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
