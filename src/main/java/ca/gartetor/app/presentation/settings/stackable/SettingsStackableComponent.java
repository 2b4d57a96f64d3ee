/*
 * Declares how a SettingsView is injected from the settings screen's component.
 */
package ca.gartetor.app.presentation.settings.stackable;

import ca.gartetor.app.presentation.settings.SettingsView;

public interface SettingsStackableComponent {

    void inject(SettingsView view);

}
