/*
 * Dagger members injector for PaymentInformationView: it keeps the presenter provider it was built
 * with, and on each injection checks the view for null before passing the view and provider on.
 */
package ca.gartetor.app.presentation.settings.personal_information;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the view its presenter. The work goes to the base layout's injector because the presenter
 * field is declared on PresentedLinearLayout.
 */
public final class PaymentInformationView_MembersInjector implements MembersInjector<PaymentInformationView> {
  private final Provider<PaymentInformationPresenter> presenterProvider;

  public PaymentInformationView_MembersInjector(Provider<PaymentInformationPresenter> presenterProvider) {  
    // This check runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PaymentInformationView> create(Provider<PaymentInformationPresenter> presenterProvider) {  
      return new PaymentInformationView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentInformationView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider, not a presenter instance, is passed on, and this class never calls get()
    // itself.
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
