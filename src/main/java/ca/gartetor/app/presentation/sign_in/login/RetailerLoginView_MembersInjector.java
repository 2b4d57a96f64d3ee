/*
 * Puts a `RetailerLoginPresenter` into a `RetailerLoginView`. It delegates to
 * `PresentedFrameLayout_MembersInjector.injectPresenter` with the stored provider. `create` is a
 * static factory for the same object, and `injectMembers` rejects a null view with
 * `NullPointerException`.
 */
package ca.gartetor.app.presentation.sign_in.login;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailerLoginView_MembersInjector implements MembersInjector<RetailerLoginView> {
  private final Provider<RetailerLoginPresenter> presenterProvider;

  public RetailerLoginView_MembersInjector(Provider<RetailerLoginPresenter> presenterProvider) {  
    // The assertion only runs when assertions are enabled, so a null provider can otherwise pass
    // here and fail later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RetailerLoginView> create(Provider<RetailerLoginPresenter> presenterProvider) {  
      return new RetailerLoginView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RetailerLoginView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
