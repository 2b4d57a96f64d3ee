/*
 * Builds the dependency graph for one active-deals scope. The Builder requires both an
 * ActiveDealsStackable.Module and the parent MyDealsStackableComponent. initialize wires providers
 * that pull RootActivityPresenter and MyDealsPresenter from the parent and feeds them to the
 * module's presenter factory. It caches the resulting presenter with a ScopedProvider and hands
 * that provider to the view injector. inject only applies that injector, so every ActiveDealsView
 * injected through one component gets the same presenter.
 */
package ca.gartetor.app.presentation.deals.active_deals.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;
import ca.gartetor.app.presentation.deals.active_deals.ActiveDealsPresenter;
import ca.gartetor.app.presentation.deals.active_deals.ActiveDealsView;
import ca.gartetor.app.presentation.deals.active_deals.ActiveDealsView_MembersInjector;
import ca.gartetor.app.presentation.deals.stackable.MyDealsStackableComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerActiveDealsStackableComponent implements ActiveDealsStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<MyDealsPresenter> myDealsPresenterProvider;
  private Provider<ActiveDealsPresenter> providesPresenterProvider;
  private MembersInjector<ActiveDealsView> activeDealsViewMembersInjector;

  private DaggerActiveDealsStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Queries the parent component on each get and rejects a null result with a
    // NullPointerException; the parent reference is taken from the builder when this factory is
    // created.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final MyDealsStackableComponent myDealsStackableComponent = builder.myDealsStackableComponent;

      @Override
      public RootActivityPresenter get() {  
        return Preconditions.checkNotNull(
        myDealsStackableComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.myDealsPresenterProvider = new Factory<MyDealsPresenter>() {
      private final MyDealsStackableComponent myDealsStackableComponent = builder.myDealsStackableComponent;

      @Override
      public MyDealsPresenter get() {  
        return Preconditions.checkNotNull(
        myDealsStackableComponent.myDealsPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // ScopedProvider creates the presenter on the first get and returns that same instance
    // afterwards, so the module runs at most once per component.
    this.providesPresenterProvider = ScopedProvider.create(ActiveDealsStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, myDealsPresenterProvider));
    // This must follow the line above, because the injector captures the presenter provider.
    this.activeDealsViewMembersInjector = ActiveDealsView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(ActiveDealsView view) {  
    activeDealsViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ActiveDealsStackable.Module module;
    private MyDealsStackableComponent myDealsStackableComponent;

    private Builder() {  
    }

    public ActiveDealsStackableComponent build() {  
      // The setters do not force both inputs to be supplied, so build checks them. A missing one
      // throws IllegalStateException naming its type.
      if (module == null) {
        throw new IllegalStateException(ActiveDealsStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (myDealsStackableComponent == null) {
        throw new IllegalStateException(MyDealsStackableComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActiveDealsStackableComponent(this);
    }

    public Builder module(ActiveDealsStackable.Module module) {  
      // Null is rejected here, when set, with a NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder myDealsStackableComponent(MyDealsStackableComponent myDealsStackableComponent) {  
      this.myDealsStackableComponent = Preconditions.checkNotNull(myDealsStackableComponent);
      return this;
    }
  }
}
