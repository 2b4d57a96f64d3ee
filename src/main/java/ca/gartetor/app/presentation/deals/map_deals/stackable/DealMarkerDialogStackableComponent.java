/*
 * Lets a DealMarkerDialogView receive its dependencies.
 */
package ca.gartetor.app.presentation.deals.map_deals.stackable;

import ca.gartetor.app.presentation.deals.map_deals.DealMarkerDialogView;

public interface DealMarkerDialogStackableComponent {
    void inject(DealMarkerDialogView dealMarkerDialogView);
}
