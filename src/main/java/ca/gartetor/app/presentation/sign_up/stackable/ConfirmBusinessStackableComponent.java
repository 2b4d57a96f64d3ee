/*
 * Declares the single point through which a ConfirmBusinessView receives its injected
 * dependencies.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.presentation.sign_up.ConfirmBusinessView;

public interface ConfirmBusinessStackableComponent {
    void inject(ConfirmBusinessView view);
}
