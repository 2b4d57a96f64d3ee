/*
 * Builds the object graph for PaymentView. Two providers fetch RootActivityPresenter and
 * UserManager from a parent RootActivityComponent, and a module factory combines them into a
 * PaymentPresenter. A members injector then writes that presenter into a view. The Builder must be
 * given both the module and the parent component before build(), which calls initialize exactly
 * once. The presenter provider is scoped, so every view injected through one component instance
 * gets the same presenter.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.PaymentPresenter;
import ca.gartetor.app.presentation.sign_up.PaymentView;
import ca.gartetor.app.presentation.sign_up.PaymentView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPaymentStackableComponent implements PaymentStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private Provider<UserManager> userManagerProvider;

  /**
   * A ScopedProvider builds the presenter on its first get() and returns that same instance on
   * every later call.
   */
  private Provider<PaymentPresenter> providesPresenterProvider;

  private MembersInjector<PaymentView> paymentViewMembersInjector;

  private DaggerPaymentStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The parent component is copied into a field when the Factory is created, so later builder
    // changes do not reach it. Each get() asks the parent again, and a null result throws
    // NullPointerException.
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

    // This step must follow both parent-backed providers because they are passed in here. If it
    // ran earlier, the factory would receive null fields.
    this.providesPresenterProvider =
        ScopedProvider.create(
            PaymentStackable$Module_ProvidesPresenterFactory.create(
                builder.module, rootActivityPresenterProvider, userManagerProvider));

    this.paymentViewMembersInjector =
        PaymentView_MembersInjector.create(this.providesPresenterProvider);
  }

  @Override
  public void inject(PaymentView view) {
    paymentViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private PaymentStackable.Module module;

    private RootActivityComponent rootActivityComponent;

    private Builder() {}

    /**
     * A module or parent that was never set fails here with an IllegalStateException naming the
     * missing type, not later inside a provider's get().
     */
    public PaymentStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(PaymentStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentStackableComponent(this);
    }

    public Builder module(PaymentStackable.Module module) {
      // A null argument is rejected at once, so build() only needs to catch setters that were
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
