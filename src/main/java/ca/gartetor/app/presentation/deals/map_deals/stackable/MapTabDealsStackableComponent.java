/*
 * Lets a MapTabDealsView receive its dependencies.
 */
package ca.gartetor.app.presentation.deals.map_deals.stackable;

import ca.gartetor.app.presentation.deals.map_deals.MapTabDealsView;

public interface MapTabDealsStackableComponent {
    void inject(MapTabDealsView mapTabDealsView);
}
