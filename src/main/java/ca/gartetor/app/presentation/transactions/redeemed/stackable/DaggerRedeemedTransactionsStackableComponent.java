/*
 * Builds the Dagger component for the redeemed-transactions screen. The builder needs both the
 * parent MyTransactionsStackableComponent and the screen Module. initialize wraps the parent's
 * root and transactions presenters as providers, feeds them to the module's presenter factory
 * inside a ScopedProvider, and builds the view's members injector from the result. The view calls
 * inject from its constructor to receive its presenter.
 */
package ca.gartetor.app.presentation.transactions.redeemed.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.redeemed.RedeemedTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.redeemed.RedeemedTransactionsView;
import ca.gartetor.app.presentation.transactions.redeemed.RedeemedTransactionsView_MembersInjector;
import ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackableComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRedeemedTransactionsStackableComponent implements RedeemedTransactionsStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<MyTransactionsPresenter> myTransactionsPresenterProvider;
  private Provider<RedeemedTransactionsPresenter> providesPresenterProvider;
  private MembersInjector<RedeemedTransactionsView> redeemedTransactionsViewMembersInjector;

  private DaggerRedeemedTransactionsStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      // Captures the parent component once. Each get() asks the parent again, and Preconditions
      // turns a null answer into a NullPointerException.
      private final MyTransactionsStackableComponent myTransactionsStackableComponent = builder.myTransactionsStackableComponent;
      @Override
      public RootActivityPresenter get() {
        return Preconditions.checkNotNull(myTransactionsStackableComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.myTransactionsPresenterProvider = new Factory<MyTransactionsPresenter>() {
      private final MyTransactionsStackableComponent myTransactionsStackableComponent = builder.myTransactionsStackableComponent;
      @Override
      public MyTransactionsPresenter get() {
        return Preconditions.checkNotNull(myTransactionsStackableComponent.myTransactionsPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // ScopedProvider keeps the first presenter it creates. Every view injected through one
    // component instance therefore shares a single RedeemedTransactionsPresenter and its
    // transaction list.
    this.providesPresenterProvider = ScopedProvider.create(RedeemedTransactionsStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, myTransactionsPresenterProvider));
    this.redeemedTransactionsViewMembersInjector = RedeemedTransactionsView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(RedeemedTransactionsView redeemedTransactionsView) {  
    redeemedTransactionsViewMembersInjector.injectMembers(redeemedTransactionsView);
  }

  public static final class Builder {
    private MyTransactionsStackableComponent myTransactionsStackableComponent;
    private RedeemedTransactionsStackable.Module module;
  
    private Builder() {  
    }
  
    public RedeemedTransactionsStackableComponent build() {  
      // Both inputs are required. A missing one fails at build() with an IllegalStateException
      // naming the class, not later at injection time.
      if (module == null) {
        throw new IllegalStateException(RedeemedTransactionsStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (myTransactionsStackableComponent == null) {
        throw new IllegalStateException(MyTransactionsStackableComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRedeemedTransactionsStackableComponent(this);
    }
  
    public Builder module(RedeemedTransactionsStackable.Module module) {
      // The setters reject null at once, so build() can only meet a field that was never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    public Builder myTransactionsStackableComponent(MyTransactionsStackableComponent myTransactionsStackableComponent) {
      this.myTransactionsStackableComponent = Preconditions.checkNotNull(myTransactionsStackableComponent);
      return this;
    }
  }
}
