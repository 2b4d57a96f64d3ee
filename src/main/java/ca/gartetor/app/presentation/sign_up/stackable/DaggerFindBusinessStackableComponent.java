/*
 * Wires a FindBusinessView to its presenter. Two providers forward to the parent
 * RootActivityComponent for the Google API manager and the root activity presenter. A scoped
 * provider wraps the FindBusinessStackable module's presenter factory, and a members injector uses
 * that provider to fill the view. build rejects a missing module or a missing parent component,
 * and initialize creates every provider once per component.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.FindBusinessPresenter;
import ca.gartetor.app.presentation.sign_up.FindBusinessView;
import ca.gartetor.app.presentation.sign_up.FindBusinessView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFindBusinessStackableComponent implements FindBusinessStackableComponent {
  private Provider<GoogleApiManager> googleApiManagerProvider;
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<FindBusinessPresenter> providesPresenterProvider;
  private MembersInjector<FindBusinessView> findBusinessViewMembersInjector;
  private DaggerFindBusinessStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The parent is called lazily on each get, not during initialize; a null from googleApiManager
    // throws instead of being returned.
    this.googleApiManagerProvider = new Factory<GoogleApiManager>(){
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public GoogleApiManager get() {
        return Preconditions.checkNotNull(
        rootActivityComponent.googleApiManager(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>(){
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public RootActivityPresenter get() {
        return Preconditions.checkNotNull(
        rootActivityComponent.rootActivityPresenter(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };
    // The scoped wrapper caches the first FindBusinessPresenter it produces, so all views injected
    // by this component share it, and the two parent providers are read only on that first call.
    this.providesPresenterProvider = ScopedProvider.create(FindBusinessStackable$Module_ProvidesPresenterFactory.create(builder.module, googleApiManagerProvider, rootActivityPresenterProvider));
    // The injector is created after the presenter provider because it captures that provider.
    this.findBusinessViewMembersInjector = FindBusinessView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(FindBusinessView view) {  
    // Each call fills the given view from the same cached presenter provider.
    findBusinessViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private FindBusinessStackable.Module module;
    private RootActivityComponent rootActivityComponent;
    private Builder() {  
    }

    public FindBusinessStackableComponent build() {  
      // The module is checked before the parent component, so when both are missing the error
      // names the module.
      if (module == null) {
        throw new IllegalStateException(FindBusinessStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindBusinessStackableComponent(this);
    }

    public Builder module(FindBusinessStackable.Module module) {  
      // A null module is rejected right away, so build's own check only catches a setter that was
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
