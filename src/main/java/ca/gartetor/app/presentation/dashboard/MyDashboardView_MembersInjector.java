/*
 * Injects a MyDashboardPresenter into a MyDashboardView. It passes its presenter provider to the
 * injector of PresentedLinearLayout, which sets the presenter field.
 */
package ca.gartetor.app.presentation.dashboard;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDashboardView_MembersInjector implements MembersInjector<MyDashboardView> {
  private final Provider<MyDashboardPresenter> presenterProvider;

  public MyDashboardView_MembersInjector(Provider<MyDashboardPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyDashboardView> create(Provider<MyDashboardPresenter> presenterProvider) {  
    return new MyDashboardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyDashboardView instance) {  
    // A null target fails at once with a clear message, rather than later inside the parent
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared in PresentedLinearLayout, so its injector does the work.
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
