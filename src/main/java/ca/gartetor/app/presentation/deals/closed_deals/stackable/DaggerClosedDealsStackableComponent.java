/*
 * Builds the object graph for the closed-deals screen. The Builder collects a
 * ClosedDealsStackable.Module and the parent MyDealsStackableComponent, and build refuses to go on
 * if either is missing. initialize chains the providers: two adapters forward to the parent
 * component for RootActivityPresenter and MyDealsPresenter. The module factory combines those two
 * into a ClosedDealsPresenter, which ScopedProvider caches. inject hands a ClosedDealsView to the
 * members injector, which fills it from that cached provider, so every view injected by one
 * component gets the same presenter.
 */
package ca.gartetor.app.presentation.deals.closed_deals.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;
import ca.gartetor.app.presentation.deals.closed_deals.ClosedDealsPresenter;
import ca.gartetor.app.presentation.deals.closed_deals.ClosedDealsView;
import ca.gartetor.app.presentation.deals.closed_deals.ClosedDealsView_MembersInjector;
import ca.gartetor.app.presentation.deals.stackable.MyDealsStackableComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerClosedDealsStackableComponent implements ClosedDealsStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<MyDealsPresenter> myDealsPresenterProvider;
  private Provider<ClosedDealsPresenter> providesPresenterProvider;
  private MembersInjector<ClosedDealsView> closedDealsViewMembersInjector;

  private DaggerClosedDealsStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each adapter captures the parent component once and calls it on every get(), so whether the
    // same RootActivityPresenter comes back each time depends on the parent. A null from the
    // parent becomes a NullPointerException here.
    this.rootActivityPresenterProvider =
        new Factory<RootActivityPresenter>() {
          private final MyDealsStackableComponent myDealsStackableComponent =
              builder.myDealsStackableComponent;

          @Override
          public RootActivityPresenter get() {
            return Preconditions.checkNotNull(
                myDealsStackableComponent.rootActivityPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.myDealsPresenterProvider =
        new Factory<MyDealsPresenter>() {
          private final MyDealsStackableComponent myDealsStackableComponent =
              builder.myDealsStackableComponent;

          @Override
          public MyDealsPresenter get() {
            return Preconditions.checkNotNull(
                myDealsStackableComponent.myDealsPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Order matters here. Both parent adapters must already be assigned, because the factory
    // receives their current field values. ScopedProvider runs the factory on first use only, then
    // returns that same presenter for this component's lifetime.
    this.providesPresenterProvider =
        ScopedProvider.create(
            ClosedDealsStackable$Module_ProvidesPresenterFactory.create(
                builder.module, rootActivityPresenterProvider, myDealsPresenterProvider));
    this.closedDealsViewMembersInjector =
        ClosedDealsView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(ClosedDealsView view) {
    closedDealsViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ClosedDealsStackable.Module module;
    private MyDealsStackableComponent myDealsStackableComponent;

    /**
     * Private, so instances come only from builder().
     */
    private Builder() {
    }

    public ClosedDealsStackableComponent build() {
      // Both checks run at build time, so forgetting a setter fails here with the missing type's
      // name rather than later inside a provider.
      if (module == null) {
        throw new IllegalStateException(
            ClosedDealsStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (myDealsStackableComponent == null) {
        throw new IllegalStateException(
            MyDealsStackableComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClosedDealsStackableComponent(this);
    }

    public Builder module(ClosedDealsStackable.Module module) {
      // A null argument throws NullPointerException right away instead of leaving the field unset
      // for build() to report.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder myDealsStackableComponent(MyDealsStackableComponent myDealsStackableComponent) {
      this.myDealsStackableComponent =
          Preconditions.checkNotNull(myDealsStackableComponent);
      return this;
    }
  }
}
