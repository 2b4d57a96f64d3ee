/*
 * Builds the retailer login component's object graph. The root activity presenter, the user
 * manager and the order manager come from the parent root activity component. The module combines
 * all three into a presenter, which is cached and put into retailer login views by inject. Both
 * the module and the parent component must be given to the builder before build.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginPresenter;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginView;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRetailerLoginStackableComponent implements RetailerLoginStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<OrderManager> orderManagerProvider;

  private Provider<RetailerLoginPresenter> providesPresenterProvider;

  private MembersInjector<RetailerLoginView> retailerLoginViewMembersInjector;

  private DaggerRetailerLoginStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The three parent-backed providers are created first because the presenter factory takes them,
   * and the injector is created last because it takes the cached presenter provider.
   */
  private void initialize(final Builder builder) {  
    // This looks up the parent component on each get and throws with the quoted message if it
    // returns null.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public RootActivityPresenter get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userManagerProvider = new Factory<UserManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public UserManager get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.userManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The order manager is the one dependency this graph adds over the customer graph; like the
    // others, it is fetched from the parent component on every get and must not be null.
    this.orderManagerProvider = new Factory<OrderManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public OrderManager get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.orderManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The ScopedProvider keeps the first presenter made from the four arguments, so views injected
    // by the same component instance share it.
    this.providesPresenterProvider = ScopedProvider.create(RetailerLoginStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, userManagerProvider, orderManagerProvider));

    // The injector holds the cached provider, not a presenter, so the presenter is created on the
    // first injection.
    this.retailerLoginViewMembersInjector = RetailerLoginView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(RetailerLoginView view) {  
    // Assigns the shared presenter to the given view.
    retailerLoginViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private RetailerLoginStackable.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {  
    }

    /**
     * Build throws an IllegalStateException that names whichever required part, the module or the
     * parent component, is still unset. The module is checked first.
     */
    public RetailerLoginStackableComponent build() {  
      if (module == null) {
        throw new IllegalStateException(RetailerLoginStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRetailerLoginStackableComponent(this);
    }

    public Builder module(RetailerLoginStackable.Module module) {  
      // A null module is refused at once by checkNotNull.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      // A null parent component is refused at once by checkNotNull.
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
