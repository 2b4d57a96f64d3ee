/*
 * Declares the one injection entry point for ClosedDealsView.
 */
package ca.gartetor.app.presentation.deals.closed_deals.stackable;

import ca.gartetor.app.presentation.deals.closed_deals.ClosedDealsView;

public interface ClosedDealsStackableComponent {
    void inject(ClosedDealsView view);
}
