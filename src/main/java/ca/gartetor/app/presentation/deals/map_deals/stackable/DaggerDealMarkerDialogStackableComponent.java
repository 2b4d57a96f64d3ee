/*
 * Builds the object graph that equips a deal marker dialog view with its presenter. The Builder
 * collects a DealMarkerDialogStackable.Module and the parent RootActivityComponent, and build()
 * refuses to proceed unless both are set. initialize then wires the providers, and inject() hands
 * a DealMarkerDialogView its presenter. The root activity presenter and Google API manager are
 * fetched from the parent on demand, while the dialog presenter is built from them once and then
 * reused.
 */
package ca.gartetor.app.presentation.deals.map_deals.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.map_deals.DealMarkerDialogPresenter;
import ca.gartetor.app.presentation.deals.map_deals.DealMarkerDialogView;
import ca.gartetor.app.presentation.deals.map_deals.DealMarkerDialogView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerDealMarkerDialogStackableComponent implements DealMarkerDialogStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<GoogleApiManager> googleApiManagerProvider;
  private Provider<DealMarkerDialogPresenter> providesPresenterProvider;
  private MembersInjector<DealMarkerDialogView> dealMarkerDialogViewMembersInjector;

  private DaggerDealMarkerDialogStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The parent reference is copied from the builder here, so later builder changes do not reach
    // this provider. Each get() asks the parent again and throws NullPointerException if the
    // parent answers null.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public RootActivityPresenter get() {    
        return Preconditions.checkNotNull(
            rootActivityComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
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
    // This must run after the two parent providers are assigned, because the factory asserts they
    // are non-null. The scoped wrapper calls the module on first use and returns that same
    // presenter on every later request.
    this.providesPresenterProvider = ScopedProvider.create(DealMarkerDialogStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, googleApiManagerProvider));
    this.dealMarkerDialogViewMembersInjector = DealMarkerDialogView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(DealMarkerDialogView dealMarkerDialogView) {
    // The members injector was built only over the scoped presenter provider, so every view
    // injected through one component receives the same presenter instance.
    dealMarkerDialogViewMembersInjector.injectMembers(dealMarkerDialogView);
  }

  public static final class Builder {
    private DealMarkerDialogStackable.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {  
    }

    /**
     * Both setters must have been called. A missing value ends in IllegalStateException naming the
     * absent type, so no partly configured component is created.
     */
    public DealMarkerDialogStackableComponent build() {
      if (module == null) {  
        throw new IllegalStateException(DealMarkerDialogStackable.Module.class.getCanonicalName() + " must be set");
      }
      
      if (rootActivityComponent == null) {  
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      
      return new DaggerDealMarkerDialogStackableComponent(this);
    }

    public Builder module(DealMarkerDialogStackable.Module module) {
      // A null argument fails immediately with NullPointerException rather than later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
