/*
 * Wires a ConfirmBusinessView to its presenter. Three providers forward to the parent
 * RootActivityComponent for the root activity presenter, the user manager and the business
 * manager. A scoped provider wraps the module's presenter factory, and a members injector uses
 * that provider to fill the view. The builder requires both the module and the parent component
 * before build. Every provider is created once in initialize, so inject can be called repeatedly
 * on the same component.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.ConfirmBusinessPresenter;
import ca.gartetor.app.presentation.sign_up.ConfirmBusinessView;
import ca.gartetor.app.presentation.sign_up.ConfirmBusinessView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerConfirmBusinessStackableComponent implements ConfirmBusinessStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<UserManager> userManagerProvider;
  private Provider<BusinessManager> businessManagerProvider;
  private Provider<ConfirmBusinessPresenter> providesPresenterProvider;
  private MembersInjector<ConfirmBusinessView> confirmBusinessViewMembersInjector;
  private DaggerConfirmBusinessStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each parent-backed provider captures the parent component when initialize runs and calls it
    // again on every get. A null returned by the parent throws instead of being passed on.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>(){
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public RootActivityPresenter get() {
        return Preconditions.checkNotNull(
        rootActivityComponent.rootActivityPresenter(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userManagerProvider = new Factory<UserManager>(){
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public UserManager get() {
        return Preconditions.checkNotNull(
        rootActivityComponent.userManager(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };
    this.businessManagerProvider = new Factory<BusinessManager>(){
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
      @Override
      public BusinessManager get() {
        return Preconditions.checkNotNull(
        rootActivityComponent.businessManager(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };
    // ScopedProvider caches the first presenter built, so every view injected through this
    // component shares one presenter. The underlying factory draws from the three providers only
    // on that first call.
    this.providesPresenterProvider = ScopedProvider.create(ConfirmBusinessStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, userManagerProvider, businessManagerProvider));
    // The injector is built last because it captures the presenter provider created on the line
    // above.
    this.confirmBusinessViewMembersInjector = ConfirmBusinessView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(ConfirmBusinessView view) {  
    // Delegates to the members injector, which needs a non-null view.
    confirmBusinessViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ConfirmBusinessStackable.Module module;
    private RootActivityComponent rootActivityComponent;
    private Builder() {  
    }

    public ConfirmBusinessStackableComponent build() {  
      // Both checks run at build time, so a missing piece fails here with IllegalStateException
      // naming the class instead of failing later during injection.
      if (module == null) {
        throw new IllegalStateException(ConfirmBusinessStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmBusinessStackableComponent(this);
    }

    public Builder module(ConfirmBusinessStackable.Module module) {  
      // Passing null to either setter fails immediately rather than being caught as unset in
      // build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
