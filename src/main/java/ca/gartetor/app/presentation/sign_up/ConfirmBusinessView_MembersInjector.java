/*
 * Dagger members injector for ConfirmBusinessView. It keeps a single presenter provider, and
 * injectMembers hands the view and that provider to the base class injector, which sets the
 * presenter field.
 */
package ca.gartetor.app.presentation.sign_up;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmBusinessView_MembersInjector implements MembersInjector<ConfirmBusinessView> {
  private final Provider<ConfirmBusinessPresenter> presenterProvider;

  public ConfirmBusinessView_MembersInjector(Provider<ConfirmBusinessPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmBusinessView> create(Provider<ConfirmBusinessPresenter> presenterProvider) {  
      return new ConfirmBusinessView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmBusinessView instance) {  
    // A null view is rejected with an explicit NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
