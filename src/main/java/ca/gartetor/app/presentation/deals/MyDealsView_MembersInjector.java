/*
 * Puts a MyDealsPresenter from the given provider into a MyDealsView. create wraps the provider.
 * injectMembers rejects a null view with a NullPointerException, then hands off to the base
 * layout's presenter injector.
 */
package ca.gartetor.app.presentation.deals;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDealsView_MembersInjector implements MembersInjector<MyDealsView> {
  private final Provider<MyDealsPresenter> presenterProvider;

  public MyDealsView_MembersInjector(Provider<MyDealsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyDealsView> create(Provider<MyDealsPresenter> presenterProvider) {
    return new MyDealsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyDealsView instance) {
    // A null view fails here with a clear message rather than inside the shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
