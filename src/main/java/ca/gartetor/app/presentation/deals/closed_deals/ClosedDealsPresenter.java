/*
 * Handles the closed deals tab. It loads closed deals from the DealManager of the parent
 * MyDealsPresenter, starting at the current offset with a load limit of 10, and it responds to row
 * swipes. A left swipe deletes the deal and removes it from the list. A right swipe pushes a
 * new-deal screen holding a duplicate of the deal. Each time its tab page is selected, it tracks
 * the screen.
 */
package ca.gartetor.app.presentation.deals.closed_deals;

import architect.Navigator;

import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.AbstractLoadablePresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.DealsListAdapter;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;
import ca.gartetor.app.presentation.deals.new_deal.stackable.NewDealStackable;
import ca.gartetor.app.utils.TabView;

/**
 * Class handling Closed Deal list logic
 */
public class ClosedDealsPresenter extends AbstractLoadablePresenter<ClosedDealsView>
        implements DealsListAdapter.DealSwipeListener, TabView {

    private final DealManager mDealManager;

    public ClosedDealsPresenter(RootActivityPresenter rootActivityPresenter, MyDealsPresenter parentPresenter) {
        super(rootActivityPresenter, parentPresenter);
        mDealManager = parentPresenter.getDealManager();
        // The limit of 10 is passed to the loadable base presenter, which uses it with getOffset
        // when loading.
        setLoadLimit(10);
    }

    @Override
    public void onClick(Deal deal) {
        //Do nothing
    }

    @Override
    public void onLeftSwipe(Deal deal) {
        // The delete is sent to the manager even when no view is attached; only the list update
        // depends on hasView.
        mDealManager.deleteDeal(deal);
        if (hasView()) {
            getView().removeDeal(deal);
        }
    }

    @Override
    public void onRightSwipe(Deal deal) {
        if (hasView()) {
            // The duplicate is created and pushed through this context's Navigator only while a
            // view is attached, so swipes without a view do nothing.
            Navigator.get(getContext()).push(new NewDealStackable(mDealManager.createDuplicatedDeal(deal), null, 2));
        }
    }

    @Override
    public void showEmptyView() {
        getView().showEmptyView();
    }

    @Override
    public void loadData() {
        mDealManager.getClosedDeals(new AbstractLoadablePresenter.FindCallback() {

        }, getOffset());
    }

    @Override
    public void onPageSelected(int position) {
        // Tracks the screen on every selection of this tab, including reselection after switching
        // away.
        trackScreen();
    }
}
