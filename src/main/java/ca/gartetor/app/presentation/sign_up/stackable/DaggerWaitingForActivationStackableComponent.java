/*
 * Builds the graph for WaitingForActivationView from a parent RootActivityComponent and a module.
 * Three providers forward RootActivityPresenter, UserManager and BusinessManager from the parent
 * on each get(). The module factory combines all three into a presenter that a ScopedProvider
 * caches per component instance. The members injector reads that cached provider to fill a view.
 * The Builder must receive both inputs before build(), and the constructor runs initialize once.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.WaitingForActivationPresenter;
import ca.gartetor.app.presentation.sign_up.WaitingForActivationView;
import ca.gartetor.app.presentation.sign_up.WaitingForActivationView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Component for WaitingForActivationView, wired like the other sign-up components: three
 * parent-backed providers feed one scoped WaitingForActivationPresenter.
 */
public final class DaggerWaitingForActivationStackableComponent implements WaitingForActivationStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private Provider<UserManager> userManagerProvider;

  /**
   * Unlike the other sign-up components shown, this one also takes BusinessManager from the
   * parent, which makes it the third input to the presenter factory.
   */
  private Provider<BusinessManager> businessManagerProvider;

  private Provider<WaitingForActivationPresenter> providesPresenterProvider;

  private MembersInjector<WaitingForActivationView> waitingForActivationViewMembersInjector;

  private DaggerWaitingForActivationStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps depend on earlier fields. The presenter factory reads the parent providers, and the
   * injector reads the presenter provider, so keep this order.
   */
  private void initialize(final Builder builder) {

    this.rootActivityPresenterProvider =
        new Factory<RootActivityPresenter>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public RootActivityPresenter get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.rootActivityPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userManagerProvider =
        new Factory<UserManager>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public UserManager get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.userManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The parent component is captured when the Factory is created. Each get() calls
    // businessManager() and throws NullPointerException if the parent returns null.
    this.businessManagerProvider =
        new Factory<BusinessManager>() {
          private final RootActivityComponent rootActivityComponent =
              builder.rootActivityComponent;

          @Override
          public BusinessManager get() {
            return Preconditions.checkNotNull(
                rootActivityComponent.businessManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument order must match the factory's create signature: module first, then presenter, user
    // and business providers. Reordering same-typed arguments here would not compile, but other
    // mismatches would.
    this.providesPresenterProvider =
        ScopedProvider.create(
            WaitingForActivationStackable$Module_ProvidesPresenterFactory.create(
                builder.module, rootActivityPresenterProvider, userManagerProvider, businessManagerProvider));

    this.waitingForActivationViewMembersInjector =
        WaitingForActivationView_MembersInjector.create(this.providesPresenterProvider);
  }

  @Override
  public void inject(WaitingForActivationView view) {
    // Each call delegates to the members injector. Because the presenter provider is scoped, views
    // injected through this component receive the same WaitingForActivationPresenter.
    waitingForActivationViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private WaitingForActivationStackable.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {}

    /**
     * Both inputs are checked up front, so initialize can read builder.module and
     * builder.rootActivityComponent without null checks. A missing one raises
     * IllegalStateException with the type's canonical name.
     */
    public WaitingForActivationStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(WaitingForActivationStackable.Module.class.getCanonicalName()
            + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWaitingForActivationStackableComponent(this);
    }

    public Builder module(WaitingForActivationStackable.Module module) {
      // Null is rejected here, so the only way for build() to see null is that this setter was
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      // The parent is kept by reference and queried lazily by the provider factories, so it must
      // stay valid for the component's lifetime.
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
