/*
 * Implements ConfirmedOrderStackableComponent by wiring a provider chain once, at construction. An
 * anonymous factory forwards to the parent RootActivityComponent for the root presenter, the
 * module factory turns it into a ConfirmedOrderPresenter, and a ScopedProvider keeps that
 * presenter for the component's lifetime. inject passes a ConfirmedOrderView to a members injector
 * backed by the cached provider. Builder is the only way to create an instance, and it insists on
 * both the module and the parent component.
 */
package ca.gartetor.app.presentation.orders.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.ConfirmedOrderPresenter;
import ca.gartetor.app.presentation.orders.ConfirmedOrderView;
import ca.gartetor.app.presentation.orders.ConfirmedOrderView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerConfirmedOrderStackableComponent implements ConfirmedOrderStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<ConfirmedOrderPresenter> providesPresenterProvider;
  private MembersInjector<ConfirmedOrderView> confirmedOrderViewMembersInjector;

  /**
   * Reachable only from Builder.build, after both inputs have been checked.
   */
  private DaggerConfirmedOrderStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads the parent component from the builder once and asks it for the root presenter on every
    // get; a null answer throws a NullPointerException with the message below.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent;

      {
        this.rootActivityComponent = builder.rootActivityComponent;
      }

      @Override
      public RootActivityPresenter get() {
        return Preconditions.checkNotNull(
            rootActivityComponent.rootActivityPresenter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs rootActivityPresenterProvider to be assigned above. The ScopedProvider builds the
    // presenter on the first get and reuses it afterwards.
    this.providesPresenterProvider = ScopedProvider.create(ConfirmedOrderStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider));

    this.confirmedOrderViewMembersInjector =
        ConfirmedOrderView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(ConfirmedOrderView view) {
    // The first call creates the presenter through the chain above; later calls reuse it.
    confirmedOrderViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ConfirmedOrderStackable.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever of the module or parent component was never
     * set, checking the module first.
     */
    public ConfirmedOrderStackableComponent build() {
      if (module == null) {
        throw new IllegalStateException(ConfirmedOrderStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmedOrderStackableComponent(this);
    }

    public Builder module(ConfirmedOrderStackable.Module module) {
      // Rejects null at once with a NullPointerException instead of leaving it for build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
