/*
 * Supplies CustomerLoginView's presenter by handing presenterProvider to the parent layout's
 * injector, which sets the presenter on the given view. A null view throws NullPointerException.
 * The constructor asserts a non-null provider, a check that runs only when assertions are enabled.
 */
package ca.gartetor.app.presentation.sign_in.login;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerLoginView_MembersInjector implements MembersInjector<CustomerLoginView> {
  private final Provider<CustomerLoginPresenter> presenterProvider;

  public CustomerLoginView_MembersInjector(Provider<CustomerLoginPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerLoginView> create(Provider<CustomerLoginPresenter> presenterProvider) {  
    return new CustomerLoginView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerLoginView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.<CustomerLoginPresenter>injectPresenter(instance, presenterProvider);
  }
}
