/*
 * Assembles the forgot-password dependency graph. The Builder collects a module and the parent
 * root activity component, and build checks that both are present. initialize then links three
 * providers: the parent's RootActivityPresenter, one cached ForgotPasswordPresenter, and the
 * view's members injector. inject passes a view to that injector.
 */
package ca.gartetor.app.presentation.sign_in.forgot_password.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.forgot_password.ForgotPasswordPresenter;
import ca.gartetor.app.presentation.sign_in.forgot_password.ForgotPasswordView;
import ca.gartetor.app.presentation.sign_in.forgot_password.ForgotPasswordView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerForgotPasswordStackableComponent implements ForgotPasswordStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<ForgotPasswordPresenter> providesPresenterProvider;
  private MembersInjector<ForgotPasswordView> forgotPasswordViewMembersInjector;

  private DaggerForgotPasswordStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
     return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Reads the parent component on each get and rejects a null presenter, so a missing
    // RootActivityPresenter fails at injection time with this message.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

      @Override
      public RootActivityPresenter get() {    
        RootActivityPresenter provided = Preconditions.checkNotNull(rootActivityComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
        return provided;
      }
    };


    // ScopedProvider caches the first presenter the factory creates, so every view injected by
    // this component instance shares one presenter; this line must follow the one above because
    // the factory needs rootActivityPresenterProvider.
    this.providesPresenterProvider = ScopedProvider.create(ForgotPasswordStackable$Module_ProvidesPresenterFactory.create(builder.module, this.rootActivityPresenterProvider));

    // Comes last because it wraps the cached presenter provider.
    this.forgotPasswordViewMembersInjector = ForgotPasswordView_MembersInjector.create(providesPresenterProvider);

  }

  @Override
  public void inject(ForgotPasswordView forgotPasswordView) {  
    forgotPasswordViewMembersInjector.injectMembers(forgotPasswordView);
  }

  public static final class Builder {
    private ForgotPasswordStackable.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {  
    }

    /**
     * Both fields must be set before build; for example, leaving out module(...) throws
     * IllegalStateException naming the Module class.
     */
    public ForgotPasswordStackableComponent build() {  
      if (module == null) {
        throw new IllegalStateException(ForgotPasswordStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordStackableComponent(this);
    }

  
    /**
     * checkNotNull rejects null here, so the null checks in build only catch a setter that was
     * never called.
     */
    public Builder module(ForgotPasswordStackable.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
