/*
 * Gives a DatesPickerView its presenter by passing the view and the presenter provider to the base
 * layout's injector on each injectMembers call. A null view raises NullPointerException. The
 * provider check is an assert, so it only runs when assertions are enabled.
 */
package ca.gartetor.app.presentation.deals.new_deal.dates_picker;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatesPickerView_MembersInjector implements MembersInjector<DatesPickerView> {
  private final Provider<DatesPickerPresenter> presenterProvider;

  public DatesPickerView_MembersInjector(Provider<DatesPickerPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DatesPickerView> create(Provider<DatesPickerPresenter> presenterProvider) {  
    return new DatesPickerView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DatesPickerView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not an instance, and the base injector resolves it.
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
