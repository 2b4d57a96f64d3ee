/*
 * Declares the list-deals child component: all root dependencies, plus injecting a ListDealsView
 * and returning its ListDealsPresenter.
 */
package ca.gartetor.app.presentation.deals.stackable;

import ca.gartetor.app.RootActivityDependencies;
import ca.gartetor.app.presentation.deals.ListDealsPresenter;
import ca.gartetor.app.presentation.deals.ListDealsView;

public interface ListDealsStackableComponent extends RootActivityDependencies {
    void inject(ListDealsView listDealsView);
    ListDealsPresenter listDealsPresenter();
}
