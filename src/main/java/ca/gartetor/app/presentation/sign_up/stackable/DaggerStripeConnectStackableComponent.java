/*
 * Builds the object graph for StripeConnectView. Providers backed by a parent
 * RootActivityComponent supply RootActivityPresenter and UserManager to the module's presenter
 * factory. That factory's StripeConnectPresenter is cached by a ScopedProvider and written into
 * views by a members injector. A Builder collects the module and the parent, checks both, and
 * constructs the component. The constructor runs initialize, which assigns the providers in the
 * order their consumers need.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.StripeConnectPresenter;
import ca.gartetor.app.presentation.sign_up.StripeConnectView;
import ca.gartetor.app.presentation.sign_up.StripeConnectView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerStripeConnectStackableComponent implements StripeConnectStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private Provider<UserManager> userManagerProvider;

  /**
   * This holds one StripeConnectPresenter per component instance: ScopedProvider creates it on the
   * first get() and returns it on later calls.
   */
  private Provider<StripeConnectPresenter> providesPresenterProvider;

  private MembersInjector<StripeConnectView> stripeConnectViewMembersInjector;

  private DaggerStripeConnectStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This provider does no caching of its own. Each get() calls the captured parent's
    // rootActivityPresenter() and throws NullPointerException if that returns null.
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

    // This must run after the parent-backed providers because it takes them as arguments.
    // stripeConnectViewMembersInjector in turn needs this field set first.
    this.providesPresenterProvider =
        ScopedProvider.create(
            StripeConnectStackable$Module_ProvidesPresenterFactory.create(
                builder.module, rootActivityPresenterProvider, userManagerProvider));

    this.stripeConnectViewMembersInjector =
        StripeConnectView_MembersInjector.create(this.providesPresenterProvider);
  }

  @Override
  public void inject(StripeConnectView view) {
    // Each call injects the view from the scoped provider, so several views share one presenter.
    stripeConnectViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private StripeConnectStackable.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {}

    /**
     * build() refuses to construct with an unset module or parent and throws IllegalStateException
     * naming the missing type.
     */
    public StripeConnectStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(StripeConnectStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStripeConnectStackableComponent(this);
    }

    public Builder module(StripeConnectStackable.Module module) {
      // The null check runs here so that an explicit null fails at the setter rather than as "must
      // be set" in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
