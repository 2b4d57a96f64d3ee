/*
 * Builds the object graph for SignUpView. It adapts RootActivityPresenter and UserManager from a
 * parent RootActivityComponent into providers, and feeds them to the module's presenter factory.
 * The resulting SignUpPresenter is scoped to this component and handed to views through a members
 * injector. Construction is only possible through Builder.build(), which requires both the module
 * and the parent. initialize then wires the fields in dependency order.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.SignUpPresenter;
import ca.gartetor.app.presentation.sign_up.SignUpView;
import ca.gartetor.app.presentation.sign_up.SignUpView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSignUpStackableComponent implements SignUpStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private Provider<UserManager> userManagerProvider;

  /**
   * Wrapped in ScopedProvider, so the first get() creates the SignUpPresenter and every later
   * get() on this component returns that instance.
   */
  private Provider<SignUpPresenter> providesPresenterProvider;

  private MembersInjector<SignUpView> signUpViewMembersInjector;

  private DaggerSignUpStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The builder's parent reference is captured once. Every get() delegates to the parent's
    // rootActivityPresenter(), and a null result throws NullPointerException.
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

    // The two providers above must already be assigned because the factory keeps them as its
    // inputs. The injector below depends on this field in the same way.
    this.providesPresenterProvider =
        ScopedProvider.create(
            SignUpStackable$Module_ProvidesPresenterFactory.create(
                builder.module, rootActivityPresenterProvider, userManagerProvider));

    this.signUpViewMembersInjector =
        SignUpView_MembersInjector.create(this.providesPresenterProvider);
  }

  @Override
  public void inject(SignUpView signUpView) {
    // inject fills the view's injected members from the scoped provider, so repeated calls share
    // one presenter.
    signUpViewMembersInjector.injectMembers(signUpView);
  }

  public static final class Builder {
    private SignUpStackable.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {}

    /**
     * Both required inputs are checked here, so a missing one fails with an IllegalStateException
     * naming its type.
     */
    public SignUpStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(SignUpStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignUpStackableComponent(this);
    }

    public Builder module(SignUpStackable.Module module) {
      // Null is refused immediately, which keeps the builder's fields either unset or non-null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
