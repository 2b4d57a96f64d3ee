/*
 * Gives a PaymentView its presenter by handing the view and the presenter provider to the shared
 * PresentedFrameLayout injector.
 */
package ca.gartetor.app.presentation.sign_up;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentView_MembersInjector implements MembersInjector<PaymentView> {
  private final Provider<PaymentPresenter> presenterProvider;

  public PaymentView_MembersInjector(Provider<PaymentPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, including its assert.
   */
  public static MembersInjector<PaymentView> create(Provider<PaymentPresenter> presenterProvider) {  
      return new PaymentView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentView instance) {  
    if (instance == null) {
      // A null view is rejected with a NullPointerException before injection.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.<PaymentPresenter>injectPresenter(instance, presenterProvider);
  }

}
