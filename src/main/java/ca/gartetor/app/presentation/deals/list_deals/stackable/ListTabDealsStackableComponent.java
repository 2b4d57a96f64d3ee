/*
 * Declares the single injection entry point for a ListTabDealsView.
 */
package ca.gartetor.app.presentation.deals.list_deals.stackable;

import ca.gartetor.app.presentation.deals.list_deals.ListTabDealsView;

public interface ListTabDealsStackableComponent {
    void inject(ListTabDealsView listTabDealsView);
}
