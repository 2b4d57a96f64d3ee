/*
 * Declares injection of a ConfirmDialogView from this screen's own scope.
 */
package ca.gartetor.app.presentation.orders.stackable;

import ca.gartetor.app.presentation.orders.ConfirmDialogView;

public interface ConfirmDialogStackableComponent {
    void inject(ConfirmDialogView view);
}
