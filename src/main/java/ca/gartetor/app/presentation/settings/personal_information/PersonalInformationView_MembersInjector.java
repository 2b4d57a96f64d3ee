/*
 * Supplies a PersonalInformationView with its presenter. The component passes in a presenter
 * provider, and injectMembers hands that provider to the base layout's injector helper, which sets
 * the view's presenter field.
 */
package ca.gartetor.app.presentation.settings.personal_information;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationView_MembersInjector implements MembersInjector<PersonalInformationView> {
  private final Provider<PersonalInformationPresenter> presenterProvider;

  public PersonalInformationView_MembersInjector(Provider<PersonalInformationPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalInformationView> create(Provider<PersonalInformationPresenter> presenterProvider) {  
      return new PersonalInformationView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalInformationView instance) {  
    // A null view fails at once with a NullPointerException instead of deeper in the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedLinearLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
