/*
 * Puts a `TutorialPresenter` into a `TutorialView` by delegating to
 * `PresentedFrameLayout_MembersInjector.injectPresenter` with the stored provider. `create` is a
 * static factory, and `injectMembers` throws `NullPointerException` for a null view.
 */
package ca.gartetor.app.presentation.sign_in.login;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialView_MembersInjector implements MembersInjector<TutorialView> {
  private final Provider<TutorialPresenter> presenterProvider;

  public TutorialView_MembersInjector(Provider<TutorialPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider surfaces at injection
    // time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TutorialView> create(Provider<TutorialPresenter> presenterProvider) {  
      return new TutorialView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TutorialView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
