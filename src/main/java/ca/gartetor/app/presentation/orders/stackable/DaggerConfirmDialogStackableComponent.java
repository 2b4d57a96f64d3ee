/*
 * Implements ConfirmDialogStackableComponent by wiring its providers once, at construction. Three
 * anonymous factories forward to the parent RootActivityComponent for the root presenter, user
 * manager and tax manager. The module factory combines them into a ConfirmDialogPresenter, and a
 * ScopedProvider caches that presenter. inject passes a ConfirmDialogView to a members injector
 * fed from the cached provider, so views injected through one component instance get the same
 * presenter. Instances come only from Builder, which requires both the module and the parent
 * component.
 */
package ca.gartetor.app.presentation.orders.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.ConfirmDialogPresenter;
import ca.gartetor.app.presentation.orders.ConfirmDialogView;
import ca.gartetor.app.presentation.orders.ConfirmDialogView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerConfirmDialogStackableComponent implements ConfirmDialogStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<UserManager> userManagerProvider;
  private Provider<TaxManager> taxManagerProvider;
  private Provider<ConfirmDialogPresenter> providesPresenterProvider;
  private MembersInjector<ConfirmDialogView> confirmDialogViewMembersInjector;

  /**
   * Private so construction goes through Builder.build, which has already checked both inputs.
   */
  private DaggerConfirmDialogStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each factory copies the parent component when it is created and calls it on every get, so
    // the parent's own scoping decides whether the same object comes back each time.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent;

      {
        this.rootActivityComponent = builder.rootActivityComponent;
      }

      @Override
      public RootActivityPresenter get() {
        // If the parent returns null, this throws a NullPointerException with the message.
        return Preconditions.checkNotNull(
            rootActivityComponent.rootActivityPresenter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userManagerProvider = new Factory<UserManager>() {
      private final RootActivityComponent rootActivityComponent;

      {
        this.rootActivityComponent = builder.rootActivityComponent;
      }

      @Override
      public UserManager get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.userManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.taxManagerProvider = new Factory<TaxManager>() {
      private final RootActivityComponent rootActivityComponent;

      {
        this.rootActivityComponent = builder.rootActivityComponent;
      }

      @Override
      public TaxManager get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.taxManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The three parent-backed providers must be assigned before this line reads them. With
    // ScopedProvider, the first get builds the presenter and later gets return that same one.
    this.providesPresenterProvider = ScopedProvider.create(ConfirmDialogStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, userManagerProvider, taxManagerProvider));

    // Built last, from the cached presenter provider, so every view injected here shares the
    // component's presenter.
    this.confirmDialogViewMembersInjector =
        ConfirmDialogView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(ConfirmDialogView view) {
    // Fills the view's injectable members. The presenter is created on the first injection if it
    // has not been built yet.
    confirmDialogViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ConfirmDialogStackable.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {
    }

    /**
     * Confirms that both setters were called; a missing value throws IllegalStateException naming
     * its type, checking the module first.
     */
    public ConfirmDialogStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(ConfirmDialogStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmDialogStackableComponent(this);
    }

    public Builder module(ConfirmDialogStackable.Module module) {
      // A null argument throws a NullPointerException right away instead of waiting for build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
