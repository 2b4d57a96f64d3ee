/*
 * Fills a PhotoPickerDialogView's presenter by handing its provider to the base layout's shared
 * injector helper.
 */
package ca.gartetor.app.presentation.custom;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPickerDialogView_MembersInjector
    implements MembersInjector<PhotoPickerDialogView> {
  private final Provider<PhotoPickerDialogPresenter> presenterProvider;

  public PhotoPickerDialogView_MembersInjector(
      Provider<PhotoPickerDialogPresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotoPickerDialogView> create(
      Provider<PhotoPickerDialogPresenter> presenterProvider) {
    return new PhotoPickerDialogView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhotoPickerDialogView instance) {
    // A null target fails fast with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);

  }
}
