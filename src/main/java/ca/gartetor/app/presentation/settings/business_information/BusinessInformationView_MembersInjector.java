/*
 * Supplies BusinessInformationView's presenter. create wraps a presenter Provider, and
 * injectMembers rejects a null view with NullPointerException; otherwise it delegates to
 * PresentedLinearLayout_MembersInjector to set the presenter from that provider.
 */
package ca.gartetor.app.presentation.settings.business_information;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessInformationView_MembersInjector implements MembersInjector<BusinessInformationView> {
  private final Provider<BusinessInformationPresenter> presenterProvider;

  public BusinessInformationView_MembersInjector(
      Provider<BusinessInformationPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored without
    // complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusinessInformationView> create(
      Provider<BusinessInformationPresenter> presenterProvider) {
    return new BusinessInformationView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusinessInformationView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
