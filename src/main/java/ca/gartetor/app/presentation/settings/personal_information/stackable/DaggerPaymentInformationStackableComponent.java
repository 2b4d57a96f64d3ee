/*
 * Dependency graph for the payment information screen. The Builder collects the screen's Module
 * and the parent RootActivityComponent. initialize then chains the providers: two factories pull
 * the root presenter and the user manager from the parent component, the module factory combines
 * them into a PaymentInformationPresenter, a scoped wrapper keeps that presenter, and the members
 * injector hands it to the view. inject is the only entry point.
 */
package ca.gartetor.app.presentation.settings.personal_information.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationPresenter;
import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationView;
import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPaymentInformationStackableComponent implements PaymentInformationStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<UserManager> userManagerProvider;
  private Provider<PaymentInformationPresenter> providesPresenterProvider;
  private MembersInjector<PaymentInformationView> paymentInformationViewMembersInjector;

  private DaggerPaymentInformationStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    // Each get() asks the parent component again. A null answer becomes a NullPointerException
    // carrying the message below.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      // The parent component is copied out of the builder when the factory is created, so later
      // builder changes do not reach it.
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
  
      @Override
      public RootActivityPresenter get() {  
        return Preconditions.checkNotNull(
        rootActivityComponent.rootActivityPresenter(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userManagerProvider = new Factory<UserManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
  
      @Override
      public UserManager get() {  
        return Preconditions.checkNotNull(
        rootActivityComponent.userManager(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };

    // ScopedProvider keeps the first presenter it creates, so every view injected by this
    // component instance shares one presenter. The root presenter and user manager are fetched
    // only for that first creation.
    this.providesPresenterProvider = ScopedProvider.create(PaymentInformationStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, userManagerProvider));

    this.paymentInformationViewMembersInjector = PaymentInformationView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(PaymentInformationView paymentInformationView) {  
    paymentInformationViewMembersInjector.injectMembers(paymentInformationView);
  }

  public static final class Builder {
    private PaymentInformationStackable.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {  
    }

    public PaymentInformationStackableComponent build() {  
      // Both parts are required. build checks the module first and throws IllegalStateException
      // naming whichever part was never set.
      if (module == null) {
        throw new IllegalStateException(PaymentInformationStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentInformationStackableComponent(this);
    }

    public Builder module(PaymentInformationStackable.Module module) {  
      // Passing null here fails immediately with a NullPointerException rather than at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
