/*
 * Declares injection of a FindBusinessView through its component.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.presentation.sign_up.FindBusinessView;

public interface FindBusinessStackableComponent {
    void inject(FindBusinessView findBusinessView);
}
