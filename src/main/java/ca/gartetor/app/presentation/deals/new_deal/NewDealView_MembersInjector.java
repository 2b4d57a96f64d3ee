/*
 * Dagger members injector for NewDealView: it keeps a provider of NewDealPresenter and delegates
 * injection to the PresentedLinearLayout injector, which sets the presenter on the view.
 */
package ca.gartetor.app.presentation.deals.new_deal;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDealView_MembersInjector implements MembersInjector<NewDealView> {
  private final Provider<NewDealPresenter> presenterProvider;

  public NewDealView_MembersInjector(Provider<NewDealPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewDealView> create(Provider<NewDealPresenter> presenterProvider) {  
    return new NewDealView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewDealView instance) {  
    // A null view is rejected up front with an explicit message instead of failing inside the
    // delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
