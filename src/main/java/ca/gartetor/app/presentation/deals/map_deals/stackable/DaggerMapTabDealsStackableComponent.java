/*
 * Builds the object graph that gives a map tab deals view its presenter, nested under a
 * MapDealsStackableComponent parent. The Builder needs both a MapTabDealsStackable.Module and that
 * parent, and build() throws if either is absent. initialize turns three parent accessors (root
 * activity presenter, map deals presenter, Google API manager) into providers. It feeds them to
 * the module's presenter factory and wraps the result so that one presenter serves every inject()
 * call on this component.
 */
package ca.gartetor.app.presentation.deals.map_deals.stackable;

import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MapDealsPresenter;
import ca.gartetor.app.presentation.deals.map_deals.MapTabDealsPresenter;
import ca.gartetor.app.presentation.deals.map_deals.MapTabDealsView;
import ca.gartetor.app.presentation.deals.map_deals.MapTabDealsView_MembersInjector;
import ca.gartetor.app.presentation.deals.stackable.MapDealsStackableComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMapTabDealsStackableComponent implements MapTabDealsStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<MapDealsPresenter> mapDealsPresenterProvider;
  private Provider<GoogleApiManager> googleApiManagerProvider;
  private Provider<MapTabDealsPresenter> providesPresenterProvider;
  private MembersInjector<MapTabDealsView> mapTabDealsViewMembersInjector;

  private DaggerMapTabDealsStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each adapter keeps the parent reference taken from the builder at initialize time and calls
    // the parent anew on every get(). A null answer from the parent throws NullPointerException
    // with the message below.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final MapDealsStackableComponent mapDealsStackableComponent = builder.mapDealsStackableComponent;

      @Override
      public RootActivityPresenter get() {    
        return Preconditions.checkNotNull(
            mapDealsStackableComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mapDealsPresenterProvider = new Factory<MapDealsPresenter>() {
      private final MapDealsStackableComponent mapDealsStackableComponent = builder.mapDealsStackableComponent;

      @Override
      public MapDealsPresenter get() {    
        return Preconditions.checkNotNull(
            mapDealsStackableComponent.mapDealsPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.googleApiManagerProvider = new Factory<GoogleApiManager>() {
      private final MapDealsStackableComponent mapDealsStackableComponent = builder.mapDealsStackableComponent;

      @Override
      public GoogleApiManager get() {    
        return Preconditions.checkNotNull(
            mapDealsStackableComponent.googleApiManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The three parent providers must already be assigned at this point, since the factory asserts
    // each is non-null. The scoped wrapper invokes the module once, on first request, and caches
    // that presenter for the life of this component.
    this.providesPresenterProvider = ScopedProvider.create(MapTabDealsStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, mapDealsPresenterProvider, googleApiManagerProvider));
    // The injector depends only on the scoped provider, so views injected here never trigger a
    // second presenter construction.
    this.mapTabDealsViewMembersInjector = MapTabDealsView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(MapTabDealsView mapTabDealsView) {
    // Fills the given view from the members injector. Calling it for two views of the same
    // component gives both the same MapTabDealsPresenter.
    mapTabDealsViewMembersInjector.injectMembers(mapTabDealsView);
  }

  public static final class Builder {
    private MapTabDealsStackable.Module module;
    private MapDealsStackableComponent mapDealsStackableComponent;

    private Builder() {  
    }

    /**
     * The module is checked first, then the parent. With neither set, the exception names the
     * module type.
     */
    public MapTabDealsStackableComponent build() {
      if (module == null) {  
        throw new IllegalStateException(MapTabDealsStackable.Module.class.getCanonicalName() + " must be set");
      }
      
      if (mapDealsStackableComponent == null) {  
        throw new IllegalStateException(MapDealsStackableComponent.class.getCanonicalName() + " must be set");
      }
      
      return new DaggerMapTabDealsStackableComponent(this);
    }

    public Builder module(MapTabDealsStackable.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException, so build() only has to detect a setter that
     * was never called.
     */
    public Builder mapDealsStackableComponent(MapDealsStackableComponent mapDealsStackableComponent) {
      this.mapDealsStackableComponent = Preconditions.checkNotNull(mapDealsStackableComponent);
      return this;
    }
  }
}
