/*
 * Declares the my-deals screen's Dagger component: it injects MyDealsView and exposes its
 * presenter, on top of the root activity's dependencies.
 */
package ca.gartetor.app.presentation.deals.stackable;

import ca.gartetor.app.RootActivityDependencies;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;
import ca.gartetor.app.presentation.deals.MyDealsView;

public interface MyDealsStackableComponent extends RootActivityDependencies {

    void inject(MyDealsView myDealsView);
    MyDealsPresenter myDealsPresenter();

}
