/*
 * Builds the per-day screen's object graph on top of its parent dashboard component. Builder
 * requires both the module and the parent component. initialize then chains the providers in
 * order: two factories fetch the root and dashboard presenters from the parent, the module's
 * factory combines them into the per-day presenter, and the members injector hands that presenter
 * to a view on inject.
 */
package ca.gartetor.app.presentation.dashboard.per_day.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;
import ca.gartetor.app.presentation.dashboard.per_day.DashboardPerDayPresenter;
import ca.gartetor.app.presentation.dashboard.per_day.DashboardPerDayView;
import ca.gartetor.app.presentation.dashboard.per_day.DashboardPerDayView_MembersInjector;
import ca.gartetor.app.presentation.dashboard.stackable.MyDashboardStackableComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerDashboardPerDayStackableComponent implements DashboardPerDayStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<MyDashboardPresenter> myDashboardPresenterProvider;
  private Provider<DashboardPerDayPresenter> providesPresenterProvider;
  private MembersInjector<DashboardPerDayView> dashboardPerDayViewMembersInjector;

  /**
   * This constructor is reached only through Builder.build, which has already checked that both
   * inputs are set.
   */
  private DaggerDashboardPerDayStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      // The parent component is copied into the factory when initialize runs, and each get asks it
      // again. A null answer is turned into a NullPointerException.
      private final MyDashboardStackableComponent myDashboardStackableComponent = builder.myDashboardStackableComponent;
      @Override
      public RootActivityPresenter get() {
        RootActivityPresenter provided = myDashboardStackableComponent.rootActivityPresenter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.myDashboardPresenterProvider = new Factory<MyDashboardPresenter>() {
      private final MyDashboardStackableComponent myDashboardStackableComponent = builder.myDashboardStackableComponent;
      @Override
      public MyDashboardPresenter get() {
        MyDashboardPresenter provided = myDashboardStackableComponent.myDashboardPresenter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider keeps the first presenter it creates. Every view injected through this
    // component therefore shares one DashboardPerDayPresenter instead of receiving a new one on
    // each get.
    this.providesPresenterProvider = ScopedProvider.create(DashboardPerDayStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, myDashboardPresenterProvider));

    // This must come after providesPresenterProvider is assigned, because the injector captures
    // that provider when it is created.
    this.dashboardPerDayViewMembersInjector = DashboardPerDayView_MembersInjector.create(providesPresenterProvider);
  }


  @Override
  public void inject(DashboardPerDayView view) {
    // Delegates to the members injector, which sets the view's presenter from the scoped provider.
    dashboardPerDayViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private DashboardPerDayStackable.Module module;
    private MyDashboardStackableComponent myDashboardStackableComponent;

    private Builder() {  
    }

    public DashboardPerDayStackableComponent build() {  
      // Both inputs are mandatory: build fails with an IllegalStateException that names the
      // missing class. The setters below already reject null arguments.
      if (module == null) {
        throw new IllegalStateException(DashboardPerDayStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (myDashboardStackableComponent == null) {
        throw new IllegalStateException(MyDashboardStackableComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDashboardPerDayStackableComponent(this);
    }

    public Builder module(DashboardPerDayStackable.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder myDashboardStackableComponent(MyDashboardStackableComponent myDashboardStackableComponent) {  
      this.myDashboardStackableComponent = Preconditions.checkNotNull(myDashboardStackableComponent);
      return this;
    }
  }
}
