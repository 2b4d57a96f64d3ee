package ca.gartetor.app.presentation.settings.business_information.stackable;

import ca.gartetor.app.presentation.settings.business_information.BusinessInformationView;

/**
 * Injects the business information view from this screen's scope.
 */
public interface BusinessInformationStackableComponent {

    void inject(BusinessInformationView view);

}
