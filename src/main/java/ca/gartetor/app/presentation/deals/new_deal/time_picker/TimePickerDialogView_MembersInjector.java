/*
 * Injects a TimePickerDialogView's presenter from a stored provider, handing the work to
 * PresentedLinearLayout_MembersInjector.injectPresenter.
 */
package ca.gartetor.app.presentation.deals.new_deal.time_picker;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimePickerDialogView_MembersInjector implements MembersInjector<TimePickerDialogView> {
  private final Provider<TimePickerDialogPresenter> presenterProvider;

  public TimePickerDialogView_MembersInjector(
      Provider<TimePickerDialogPresenter> presenterProvider) {
    // The assert applies only with assertions enabled; the provider is kept and is not called
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimePickerDialogView> create(
      Provider<TimePickerDialogPresenter> presenterProvider) {
    return new TimePickerDialogView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimePickerDialogView instance) {
    // A null view fails fast with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
