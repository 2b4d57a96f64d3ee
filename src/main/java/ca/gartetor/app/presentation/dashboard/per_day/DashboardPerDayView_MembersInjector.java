/*
 * Sets the presenter on a DashboardPerDayView from the provider this injector was created with, by
 * delegating to the parent layout's injector. The provider is fixed per instance and asserted
 * non-null.
 */
package ca.gartetor.app.presentation.dashboard.per_day;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardPerDayView_MembersInjector implements MembersInjector<DashboardPerDayView> {
  private final Provider<DashboardPerDayPresenter> presenterProvider;
  
  public DashboardPerDayView_MembersInjector(Provider<DashboardPerDayPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardPerDayView> create(Provider<DashboardPerDayPresenter> presenterProvider) {  
    return new DashboardPerDayView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardPerDayView instance) {  
    // A null view fails here at once with a NullPointerException, rather than inside the delegated
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
