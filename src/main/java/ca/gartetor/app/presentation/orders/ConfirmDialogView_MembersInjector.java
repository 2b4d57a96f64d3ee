/*
 * Fills ConfirmDialogView's presenter by handing the instance and the presenter provider to the
 * base layout's injector. A screen component's inject method uses this class, which is how the
 * view's constructor obtains its presenter.
 */
package ca.gartetor.app.presentation.orders;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmDialogView_MembersInjector implements MembersInjector<ConfirmDialogView> {
  private final Provider<ConfirmDialogPresenter> presenterProvider;

  public ConfirmDialogView_MembersInjector(
      Provider<ConfirmDialogPresenter> presenterProvider) {
    // This assert only runs when assertions are enabled; otherwise a null provider surfaces later,
    // at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmDialogView> create(
      Provider<ConfirmDialogPresenter> presenterProvider) {
    return new ConfirmDialogView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmDialogView instance) {
    // A null instance is rejected before delegation, so the base injector never sees null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
