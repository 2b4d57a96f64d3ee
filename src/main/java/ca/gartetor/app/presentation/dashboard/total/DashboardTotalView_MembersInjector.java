/*
 * Injects the presenter into a DashboardTotalView from a provider, passing the field assignment on
 * to the base layout's injector.
 */
package ca.gartetor.app.presentation.dashboard.total;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardTotalView_MembersInjector
    implements MembersInjector<DashboardTotalView> {
  private final Provider<DashboardTotalPresenter> presenterProvider;

  public DashboardTotalView_MembersInjector(Provider<DashboardTotalPresenter> presenterProvider) {
    // The assert only checks when assertions are enabled in the JVM.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardTotalView> create(
      Provider<DashboardTotalPresenter> presenterProvider) {
    return new DashboardTotalView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardTotalView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider is passed rather than a presenter. The component wraps it in a scoped provider,
    // so repeated injections receive the same presenter.
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
