/*
 * Supplies a ClosedDealsView with its presenter. create wraps a Provider of ClosedDealsPresenter,
 * and injectMembers passes the instance and that provider to
 * PresentedLinearLayout_MembersInjector.injectPresenter.
 */
package ca.gartetor.app.presentation.deals.closed_deals;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClosedDealsView_MembersInjector implements MembersInjector<ClosedDealsView> {
  private final Provider<ClosedDealsPresenter> presenterProvider;

  public ClosedDealsView_MembersInjector(Provider<ClosedDealsPresenter> presenterProvider) {
    // The assert is checked only when assertions are enabled, so a null provider may otherwise be
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClosedDealsView> create(
      Provider<ClosedDealsPresenter> presenterProvider) {
    return new ClosedDealsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClosedDealsView instance) {
    // A null instance fails right away with a NullPointerException, before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
