/*
 * Declares the map-deals child component: all root dependencies, plus injecting a MapDealsView and
 * returning its MapDealsPresenter.
 */
package ca.gartetor.app.presentation.deals.stackable;

import ca.gartetor.app.RootActivityDependencies;
import ca.gartetor.app.presentation.deals.MapDealsPresenter;
import ca.gartetor.app.presentation.deals.MapDealsView;

public interface MapDealsStackableComponent extends RootActivityDependencies {
    void inject(MapDealsView mapDealsView);
    MapDealsPresenter mapDealsPresenter();
}
