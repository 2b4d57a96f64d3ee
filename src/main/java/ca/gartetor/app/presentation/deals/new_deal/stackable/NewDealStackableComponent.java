/*
 * Exposes one method that fills a NewDealView's injected members from this graph.
 */
package ca.gartetor.app.presentation.deals.new_deal.stackable;

import ca.gartetor.app.presentation.deals.new_deal.NewDealView;

public interface NewDealStackableComponent {
    void inject(NewDealView view);
}
