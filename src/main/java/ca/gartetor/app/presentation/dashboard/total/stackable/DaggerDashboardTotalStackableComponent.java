/*
 * Builds the dependency graph for the dashboard total screen on top of the parent dashboard
 * component. Three factories forward requests for the root presenter, the dashboard presenter and
 * the user manager to the parent. A scoped provider builds the DashboardTotalPresenter once from
 * them through the module. The members injector then hands that presenter to each view passed to
 * inject. The Builder must receive both the module and the parent component before build.
 */
package ca.gartetor.app.presentation.dashboard.total.stackable;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;
import ca.gartetor.app.presentation.dashboard.stackable.MyDashboardStackableComponent;
import ca.gartetor.app.presentation.dashboard.total.DashboardTotalPresenter;
import ca.gartetor.app.presentation.dashboard.total.DashboardTotalView;
import ca.gartetor.app.presentation.dashboard.total.DashboardTotalView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerDashboardTotalStackableComponent implements DashboardTotalStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<MyDashboardPresenter> myDashboardPresenterProvider;
  private Provider<UserManager> userManagerProvider;
  private Provider<DashboardTotalPresenter> providesPresenterProvider;
  private MembersInjector<DashboardTotalView> dashboardTotalViewMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build after it has validated
   * its inputs.
   */
  private DaggerDashboardTotalStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for configuring a component, as used by DashboardTotalStackable.configureScope.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. The three parent-backed providers must exist before the presenter provider
   * captures them, and that provider must exist before the members injector captures it.
   */
  private void initialize(final Builder builder) {  
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      // The parent component is captured once at initialize, so later changes to the builder do
      // not affect this component.
      private final MyDashboardStackableComponent myDashboardStackableComponent = builder.myDashboardStackableComponent;

      @Override
      public RootActivityPresenter get() {
        // Each get asks the parent again. A null from the parent throws NullPointerException with
        // this message instead of reaching the presenter.
        return Preconditions.checkNotNull(
            myDashboardStackableComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.myDashboardPresenterProvider = new Factory<MyDashboardPresenter>() {
      private final MyDashboardStackableComponent myDashboardStackableComponent = builder.myDashboardStackableComponent;

      @Override
      public MyDashboardPresenter get() {
        return Preconditions.checkNotNull(
            myDashboardStackableComponent.myDashboardPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userManagerProvider = new Factory<UserManager>() {
      private final MyDashboardStackableComponent myDashboardStackableComponent = builder.myDashboardStackableComponent;

      @Override
      public UserManager get() {
        return Preconditions.checkNotNull(
            myDashboardStackableComponent.userManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // ScopedProvider caches the first presenter built, so every view injected through this
    // component shares one presenter instance.
    this.providesPresenterProvider = ScopedProvider.create(DashboardTotalStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, myDashboardPresenterProvider, userManagerProvider));
    this.dashboardTotalViewMembersInjector = DashboardTotalView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(DashboardTotalView dashboardTotalView) {
    dashboardTotalViewMembersInjector.injectMembers(dashboardTotalView);
  }

  public static final class Builder {
    private MyDashboardStackableComponent myDashboardStackableComponent;
    private DashboardTotalStackable.Module module;

    private Builder() {  
    }

    public DashboardTotalStackableComponent build() {
      // Both inputs are mandatory, and a missing one throws IllegalStateException naming its
      // class.
      if (module == null) {
        throw new IllegalStateException(DashboardTotalStackable.Module.class.getCanonicalName() + " must be set");
      }

      if (myDashboardStackableComponent == null) {
        throw new IllegalStateException(MyDashboardStackableComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerDashboardTotalStackableComponent(this);
    }

    public Builder module(DashboardTotalStackable.Module module) {
      // Null is rejected here when set, rather than at build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder myDashboardStackableComponent(MyDashboardStackableComponent myDashboardStackableComponent) {
      this.myDashboardStackableComponent = Preconditions.checkNotNull(myDashboardStackableComponent);
      return this;
    }
  }
}
