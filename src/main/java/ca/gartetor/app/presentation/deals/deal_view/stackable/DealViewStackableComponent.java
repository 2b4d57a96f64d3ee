/*
 * Declares the deal view component as exposing the root activity's dependencies and injecting a
 * DealViewView.
 */
package ca.gartetor.app.presentation.deals.deal_view.stackable;

import ca.gartetor.app.RootActivityDependencies;
import ca.gartetor.app.presentation.deals.deal_view.DealViewView;

public interface DealViewStackableComponent extends RootActivityDependencies {
    void inject(DealViewView view);
}
