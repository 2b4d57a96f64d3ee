/*
 * Declares injection of a ConfirmedOrderView from the confirmed-order screen's scope.
 */
package ca.gartetor.app.presentation.orders.stackable;

import ca.gartetor.app.presentation.orders.ConfirmedOrderView;

public interface ConfirmedOrderStackableComponent {
    void inject(ConfirmedOrderView view);
}
