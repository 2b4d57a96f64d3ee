/*
 * Declares the single injection point through which a PersonalInformationView receives its
 * dependencies from this screen's component.
 */
package ca.gartetor.app.presentation.settings.personal_information.stackable;

import ca.gartetor.app.presentation.settings.personal_information.PersonalInformationView;

public interface PersonalInformationStackableComponent {

    void inject(PersonalInformationView view);

}
