/*
 * Builds the customer login component's object graph. The root activity presenter and the user
 * manager come from the parent root activity component, and the module turns them into a
 * presenter. That presenter is cached and put into views through inject. The builder must receive
 * both the module and the parent component before build.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginPresenter;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginView;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCustomerLoginStackableComponent implements CustomerLoginStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<CustomerLoginPresenter> providesPresenterProvider;

  private MembersInjector<CustomerLoginView> customerLoginViewMembersInjector;

  private DaggerCustomerLoginStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order matters: the two parent-backed providers must exist before the presenter factory
   * that uses them, and the factory before the injector.
   */
  private void initialize(final Builder builder) {  
    // Each get asks the parent component again and rejects a null with the quoted message.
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

    // Wrapping the factory in a ScopedProvider keeps the first presenter created, so every view
    // injected by this component instance shares one presenter.
    this.providesPresenterProvider = ScopedProvider.create(CustomerLoginStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, userManagerProvider));

    this.customerLoginViewMembersInjector = CustomerLoginView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(CustomerLoginView view) {  
    // Assigns the cached presenter to the view through its members injector.
    customerLoginViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private CustomerLoginStackable.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {  
    }

    /**
     * Build fails if either the module or the parent component was never set.
     */
    public CustomerLoginStackableComponent build() {  
      if (module == null) {
        throw new IllegalStateException(CustomerLoginStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerLoginStackableComponent(this);
    }

    public Builder module(CustomerLoginStackable.Module module) {  
      // A null argument is rejected here rather than at build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
