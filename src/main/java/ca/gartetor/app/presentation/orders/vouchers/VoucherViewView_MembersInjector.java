/*
 * Fills the presenter of a VoucherViewView from the held Provider, passing the field write on to
 * the base layout's injector.
 */
package ca.gartetor.app.presentation.orders.vouchers;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherViewView_MembersInjector implements MembersInjector<VoucherViewView> {
  private final Provider<VoucherViewPresenter> presenterProvider;

  public VoucherViewView_MembersInjector(Provider<VoucherViewPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is not
    // rejected here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VoucherViewView> create(
      Provider<VoucherViewPresenter> presenterProvider) {
    return new VoucherViewView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VoucherViewView instance) {
    if (instance == null) {
      // A null view is rejected before the base injector is called, with an explicit message.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
