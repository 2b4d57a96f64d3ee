/*
 * Assembles the dependencies for the pending-transactions screen and injects them into a
 * PendingTransactionsView. The Builder needs both a module and the parent
 * MyTransactionsStackableComponent before build. initialize then wraps the parent's root-activity
 * and my-transactions presenters as providers and feeds them to the module's presenter factory.
 * That factory is wrapped in a ScopedProvider, so every injection through one component gets the
 * same presenter. inject hands the view to a members injector that fills it from that provider.
 */
package ca.gartetor.app.presentation.transactions.pending.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.pending.PendingTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.pending.PendingTransactionsView;
import ca.gartetor.app.presentation.transactions.pending.PendingTransactionsView_MembersInjector;
import ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackableComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPendingTransactionsStackableComponent implements PendingTransactionsStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<MyTransactionsPresenter> myTransactionsPresenterProvider;
  private Provider<PendingTransactionsPresenter> providesPresenterProvider;
  private MembersInjector<PendingTransactionsView> pendingTransactionsViewMembersInjector;

  private DaggerPendingTransactionsStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each get asks the parent component again, and a null reply is rejected with
    // NullPointerException instead of being passed on.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      // Captured from the builder when the factory is created, so later calls do not touch the
      // builder.
      private final MyTransactionsStackableComponent myTransactionsStackableComponent = builder.myTransactionsStackableComponent;

      @Override
      public RootActivityPresenter get() {  
        RootActivityPresenter provided = myTransactionsStackableComponent.rootActivityPresenter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.myTransactionsPresenterProvider = new Factory<MyTransactionsPresenter>() {
      private final MyTransactionsStackableComponent myTransactionsStackableComponent = builder.myTransactionsStackableComponent;

      @Override
      public MyTransactionsPresenter get() {  
        MyTransactionsPresenter provided = myTransactionsStackableComponent.myTransactionsPresenter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider keeps the first presenter built, so the two parent providers are consulted
    // only on that first get.
    this.providesPresenterProvider = ScopedProvider.create(PendingTransactionsStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, myTransactionsPresenterProvider));

    // Must run after providesPresenterProvider is assigned, since the injector is built from that
    // provider.
    this.pendingTransactionsViewMembersInjector = PendingTransactionsView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(PendingTransactionsView pendingTransactionsView) {  
    pendingTransactionsViewMembersInjector.injectMembers(pendingTransactionsView);
  }

  public static final class Builder {
    private PendingTransactionsStackable.Module module;
    private MyTransactionsStackableComponent myTransactionsStackableComponent;

    private Builder() {  
    }

    public PendingTransactionsStackableComponent build() {  
      // Both checks run in build, not in the setters, so a missing dependency surfaces only when
      // build is called. The setters themselves reject null at once.
      if (module == null) {
        throw new IllegalStateException(PendingTransactionsStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (myTransactionsStackableComponent == null) {
        throw new IllegalStateException(MyTransactionsStackableComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPendingTransactionsStackableComponent(this);
    }

    public Builder module(PendingTransactionsStackable.Module module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder myTransactionsStackableComponent(MyTransactionsStackableComponent myTransactionsStackableComponent) {  
      this.myTransactionsStackableComponent = Preconditions.checkNotNull(myTransactionsStackableComponent);
      return this;
    }
  }
}
