/*
 * Builds the object graph that supplies ListOrdersView with its presenter, drawing the root and
 * parent presenters from the enclosing MyOrdersStackableComponent. Builder collects the module and
 * the parent component, initialize wires providers from them, and inject hands the view to the
 * members injector. The presenter provider is scoped, so every view injected through one component
 * instance shares one presenter.
 */
package ca.gartetor.app.presentation.orders.list_orders.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.MyOrdersPresenter;
import ca.gartetor.app.presentation.orders.list_orders.ListOrdersPresenter;
import ca.gartetor.app.presentation.orders.list_orders.ListOrdersView;
import ca.gartetor.app.presentation.orders.list_orders.ListOrdersView_MembersInjector;
import ca.gartetor.app.presentation.orders.stackable.MyOrdersStackableComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerListOrdersStackableComponent implements ListOrdersStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<MyOrdersPresenter> myOrdersPresenterProvider;
  private Provider<ListOrdersPresenter> providesPresenterProvider;
  /**
   * Created from the scoped presenter provider, so it injects the same presenter into each view.
   */
  private MembersInjector<ListOrdersView> listOrdersViewMembersInjector;

  private DaggerListOrdersStackableComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.rootActivityPresenterProvider =
        new Factory<RootActivityPresenter>() {
          // Captures the parent component when initialize runs. get() then asks the parent for the
          // root presenter on every call and throws if the parent returns null.
          private final MyOrdersStackableComponent myOrdersStackableComponent =
              builder.myOrdersStackableComponent;

          @Override
          public RootActivityPresenter get() {
            return Preconditions.checkNotNull(
                myOrdersStackableComponent.rootActivityPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.myOrdersPresenterProvider =
        new Factory<MyOrdersPresenter>() {
          private final MyOrdersStackableComponent myOrdersStackableComponent =
              builder.myOrdersStackableComponent;

          @Override
          public MyOrdersPresenter get() {
            return Preconditions.checkNotNull(
                myOrdersStackableComponent.myOrdersPresenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ScopedProvider creates the presenter on the first get() and returns that same instance
    // afterward, so the module's providesPresenter runs once per component.
    this.providesPresenterProvider =
        ScopedProvider.create(
            ListOrdersStackable$Module_ProvidesPresenterFactory.create(
                builder.module, rootActivityPresenterProvider, myOrdersPresenterProvider));
    this.listOrdersViewMembersInjector =
        ListOrdersView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(ListOrdersView listOrdersView) {
    listOrdersViewMembersInjector.injectMembers(listOrdersView);
  }

  public static final class Builder {
    private ListOrdersStackable.Module module;
    private MyOrdersStackableComponent myOrdersStackableComponent;

    private Builder() {}

    public Builder myOrdersStackableComponent(
        MyOrdersStackableComponent myOrdersStackableComponent) {
      // Null arguments are rejected here with a NullPointerException rather than at build time.
      this.myOrdersStackableComponent = Preconditions.checkNotNull(myOrdersStackableComponent);
      return this;
    }

    public Builder module(ListOrdersStackable.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ListOrdersStackableComponent build() {
      // The module is checked first, so when both are missing the error names the module class.
      if (module == null) {
        throw new IllegalStateException(
            ListOrdersStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (myOrdersStackableComponent == null) {
        throw new IllegalStateException(
            MyOrdersStackableComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerListOrdersStackableComponent(this);
    }
  }
}
