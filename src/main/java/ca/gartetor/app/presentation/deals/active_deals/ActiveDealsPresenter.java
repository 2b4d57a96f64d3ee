/*
 * Presenter for the paged list of active deals, taking its DealManager from the parent
 * MyDealsPresenter. It reacts to gestures forwarded by DealsListAdapter: a tap or a right swipe
 * pushes a NewDealStackable screen, and a left swipe deactivates the deal. Navigation and list
 * updates happen only while a view is attached.
 */
package ca.gartetor.app.presentation.deals.active_deals;

import architect.Navigator;

import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.AbstractLoadablePresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.DealsListAdapter;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;
import ca.gartetor.app.presentation.deals.new_deal.stackable.NewDealStackable;
import ca.gartetor.app.utils.TabView;

public class ActiveDealsPresenter extends AbstractLoadablePresenter<ActiveDealsView> implements DealsListAdapter.DealSwipeListener, TabView {

    private final DealManager mDealManager;

    public ActiveDealsPresenter(RootActivityPresenter rootActivityPresenter,
                                MyDealsPresenter myDealsPresenter) {
        super(rootActivityPresenter, myDealsPresenter);

        // The manager comes from the parent presenter, so changes made on this tab go through the
        // same instance.
        mDealManager = myDealsPresenter.getDealManager();
        setLoadLimit(10);
    }

    @Override
    public void loadData() {
        mDealManager.getActiveDeals(new FindCallback() { }, getOffset());
    }

    @Override
    public void onClick(Deal deal) {
        if(hasView()){
            // A tap passes the deal's object id along with the copy, while a right swipe passes
            // null.
            Navigator
                .get(getContext())
                .push(new NewDealStackable(mDealManager.createDealCopy(deal),
                        deal.getObjectId(),
                        1));
        }
    }

    @Override
    public void onLeftSwipe(Deal deal) {
        // The deal is deactivated even with no view attached; only removing it from the screen
        // depends on the view.
        mDealManager.deactivateDeal(deal);
        if(hasView()){
            getView().removeDeal(deal);
        }
    }

    @Override
    public void onRightSwipe(Deal deal) {
        if(hasView()){
            Navigator
                .get(getContext())
                .push(
                    new NewDealStackable(mDealManager.createDuplicatedDeal(deal),
                        null,
                        2));
        }
    }

    @Override
    public void showEmptyView() {
        getView().showEmptyView();
    }

    @Override
    public void onPageSelected(int index) {
        // Runs each time this tab becomes the selected page, so the screen is tracked on every
        // switch to it.
        trackScreen();
    }
}
