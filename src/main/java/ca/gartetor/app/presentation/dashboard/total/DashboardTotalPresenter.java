/*
 * Loads the current retailer's lifetime totals and pushes them into the dashboard total view,
 * using the parent dashboard presenter's loading indicator instead of one of its own. The
 * mHasLoaded flag gates that indicator. Only the first load after the view attaches shows and
 * hides it, and later loads update the numbers without it.
 */
package ca.gartetor.app.presentation.dashboard.total;

import ca.gartetor.app.R;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.Retailer;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;
import ca.gartetor.app.utils.Loadable;
import ca.gartetor.app.utils.TabView;

public class DashboardTotalPresenter extends AbstractPresenter<DashboardTotalView> implements Loadable, TabView {

    private final UserManager mUserManager;
    private final MyDashboardPresenter mMyDashboardPresenter;
    /**
     * Stays false from attach until the first result or failure arrives, and is reset in
     * onViewAttachedToWindow.
     */
    private boolean mHasLoaded;

    public DashboardTotalPresenter(RootActivityPresenter rootActivityPresenter, MyDashboardPresenter dashboardPresenter, UserManager userManager) {
        super(rootActivityPresenter);
        mUserManager = userManager;
        mMyDashboardPresenter = dashboardPresenter;
    }

    @Override
    public void onViewAttachedToWindow() {
        mHasLoaded = false;
    }

    @Override
    public void loadContent(int offset) {
        // The indicator is shown before the asynchronous request, and both shown callback branches
        // hide it.
        showLoadingView();
        mUserManager.getCurrentRetailer(new ParseGetCallback<Retailer>() {
            @Override
            public void onSuccess(Retailer retailer) {
                hideLoadingView();
                // Each figure is read from the retailer and formatted by the view's setters.
                getView().setSoldItemCount(retailer.getTotalSold());
                getView().setRedeemedItemCount(retailer.getTotalRedeemed());
                getView().setNetRevenues(retailer.getTotalRevenue());
            }

            @Override
            public void onObjectNotFound() {
                hideLoadingView();
                showToast(R.string.generic_error);
            }
        }, true);
    }

    @Override
    public void showLoadingView() {
        if (!mHasLoaded){
            mMyDashboardPresenter.showLoadingView();
        }
    }

    public void hideLoadingView() {
        // Setting the flag here means later show or hide calls do nothing until the view is
        // attached again.
        if (!mHasLoaded) {
            mMyDashboardPresenter.hideLoadingView(null);
            mHasLoaded = true;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The screen is tracked each time this tab's page is selected, independent of loading.
        trackScreen();
    }
}
