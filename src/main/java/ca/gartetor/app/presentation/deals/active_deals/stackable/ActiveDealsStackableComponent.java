/*
 * Declares the single entry point that injects an ActiveDealsView's presenter.
 */
package ca.gartetor.app.presentation.deals.active_deals.stackable;

import ca.gartetor.app.presentation.deals.active_deals.ActiveDealsView;

public interface ActiveDealsStackableComponent {
    void inject(ActiveDealsView view);
}
