/*
 * Injects the presenter into a DealViewView by handing the stored provider to the base layout's
 * injector. Instances are made through create, and the null check on the provider only runs when
 * assertions are enabled.
 */
package ca.gartetor.app.presentation.deals.deal_view;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

public final class DealViewView_MembersInjector implements MembersInjector<DealViewView> {
  private final javax.inject.Provider<ca.gartetor.app.presentation.deals.deal_view.DealViewPresenter>
      presenterProvider;

  public DealViewView_MembersInjector(
      javax.inject.Provider<ca.gartetor.app.presentation.deals.deal_view.DealViewPresenter>
          presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DealViewView> create(
      javax.inject.Provider<ca.gartetor.app.presentation.deals.deal_view.DealViewPresenter>
          presenterProvider) {
    return new DealViewView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DealViewView instance) {
    // A null instance fails at once with a NullPointerException, before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
