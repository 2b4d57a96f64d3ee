/*
 * Builds the dependency graph for the settings screen and uses it to inject a SettingsView. The
 * Builder collects a SettingsStackable.Module and a RootActivityComponent, build rejects either
 * one being missing, and the constructor calls initialize to wire the providers once. Three
 * anonymous factories forward each request to the root activity component. The presenter provider
 * wraps the module factory in ScopedProvider, so one SettingsPresenter is reused within this
 * component, and inject hands the view to the members injector built on that provider.
 */
package ca.gartetor.app.presentation.settings.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.SettingsPresenter;
import ca.gartetor.app.presentation.settings.SettingsView;
import ca.gartetor.app.presentation.settings.SettingsView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSettingsStackableComponent implements SettingsStackableComponent {
  private MembersInjector<SettingsView> settingsViewMembersInjector;
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<UserManager> userManagerProvider;
  private Provider<BusinessManager> businessManagerProvider;
  private Provider<SettingsPresenter> providesPresenterProvider;

  private DaggerSettingsStackableComponent(Builder builder) {  
    assert builder != null;
    // All five provider and injector fields are set here before the constructor returns, so inject
    // can be called as soon as build returns.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      // The component is copied from the builder when initialize runs, so later setter calls on
      // the same builder do not reach this factory.
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public RootActivityPresenter get() {
        // Asks the root component on every get call instead of caching, and throws
        // NullPointerException with this message if it returns null.
        return Preconditions.checkNotNull(
            rootActivityComponent.rootActivityPresenter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userManagerProvider = new Factory<UserManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public UserManager get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.userManager(),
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

    // Order matters here. The three source providers must exist before this line passes them in,
    // and this scoped presenter provider must exist before the members injector below is built
    // from it. With ScopedProvider, the first get creates the presenter and later gets return that
    // same instance.
    this.providesPresenterProvider = ScopedProvider.create(SettingsStackable$Module_ProvidesPresenterFactory.create(builder.module    , rootActivityPresenterProvider    , userManagerProvider    , businessManagerProvider));
    this.settingsViewMembersInjector = SettingsView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(SettingsView view) {  
    settingsViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private SettingsStackable.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {  
    }

    public SettingsStackableComponent build() {  
      // Both checks run at build time, so a missing dependency fails here with its class name
      // rather than later during injection. For example, building without calling module(...)
      // throws IllegalStateException naming SettingsStackable.Module.
      if (module == null) {
        throw new IllegalStateException(SettingsStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsStackableComponent(this);
    }

    public Builder module(SettingsStackable.Module module) {  
      // The setters reject null immediately, so build's null checks are reached only when a setter
      // was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
