/*
 * Fills an AlertDialogView's presenter field from the provider it was built with, leaving the
 * assignment to the frame-layout base's injector; a null view is rejected with a
 * NullPointerException.
 */
package ca.gartetor.app.presentation.custom;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDialogView_MembersInjector
    implements MembersInjector<AlertDialogView> {
  private final Provider<AlertDialogPresenter> presenterProvider;

  public AlertDialogView_MembersInjector(Provider<AlertDialogPresenter> presenterProvider) {  
    // The assert only runs when assertions are enabled, so otherwise a null provider is stored
    // without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlertDialogView> create(Provider<AlertDialogPresenter> presenterProvider) {  
      return new AlertDialogView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlertDialogView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
