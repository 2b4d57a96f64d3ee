/*
 * Supplies a FindBusinessView with its presenter by passing the view and the presenter provider to
 * the shared PresentedFrameLayout injector.
 */
package ca.gartetor.app.presentation.sign_up;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindBusinessView_MembersInjector implements MembersInjector<FindBusinessView> {
  private final Provider<FindBusinessPresenter> presenterProvider;

  public FindBusinessView_MembersInjector(Provider<FindBusinessPresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled, so otherwise a null provider gets through
    // until injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindBusinessView> create(Provider<FindBusinessPresenter> presenterProvider) {  
      return new FindBusinessView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindBusinessView instance) {  
    if (instance == null) {
      // A null view is rejected before the provider is used.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.<FindBusinessPresenter>injectPresenter(instance, presenterProvider);
  }

}
