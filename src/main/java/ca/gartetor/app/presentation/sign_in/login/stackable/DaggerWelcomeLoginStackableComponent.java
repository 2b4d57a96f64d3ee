/*
 * Builds the dependency graph for the welcome-login screen and uses it to fill a WelcomeLoginView.
 * A Builder collects a WelcomeLoginStackable.Module and the parent RootActivityComponent. build()
 * refuses to continue if either is unset, and the private constructor then wires every provider
 * once in initialize. Two providers fetch the RootActivityPresenter and UserManager from the
 * parent on each call. The presenter provider caches one WelcomeLoginPresenter, and inject passes
 * that presenter to the view through a members injector.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.login.WelcomeLoginPresenter;
import ca.gartetor.app.presentation.sign_in.login.WelcomeLoginView;
import ca.gartetor.app.presentation.sign_in.login.WelcomeLoginView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerWelcomeLoginStackableComponent implements WelcomeLoginStackableComponent {
  /**
   * These four fields are assigned only inside initialize, which the constructor runs before the
   * component is returned, so inject never sees them unset.
   */
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<UserManager> userManagerProvider;
  private Provider<WelcomeLoginPresenter> providesPresenterProvider;
  private MembersInjector<WelcomeLoginView> welcomeLoginViewMembersInjector;

  private DaggerWelcomeLoginStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Asks the parent component again on every get instead of keeping the value, and a null from
    // it becomes a NullPointerException carrying the message below.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public RootActivityPresenter get() {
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
    // ScopedProvider keeps the first presenter it builds, so every later get returns that same
    // WelcomeLoginPresenter. Views injected by this component therefore share one instance. The
    // two parent-backed providers must already exist here because the factory captures them.
    this.providesPresenterProvider = ScopedProvider.create(WelcomeLoginStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, userManagerProvider));
    // The members injector reads from the scoped provider, so it always hands out the cached
    // presenter.
    this.welcomeLoginViewMembersInjector = WelcomeLoginView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(WelcomeLoginView welcomeLoginView) {
    welcomeLoginViewMembersInjector.injectMembers(welcomeLoginView);
  }

  public static final class Builder {
    private WelcomeLoginStackable.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {
    }

    /**
     * Both setters already reject null, so these checks only catch a setter that was never called.
     * For example, calling only module(...) then build() throws IllegalStateException naming
     * RootActivityComponent.
     */
    public WelcomeLoginStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(WelcomeLoginStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeLoginStackableComponent(this);
    }

    public Builder module(WelcomeLoginStackable.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
