/*
 * Presenter for the per-day dashboard tab that loads daily revenue in pages of up to 25 through
 * the parent's OrderManager. Each load asks for the current offset. A zero offset replaces the
 * list, and any other offset appends to it. It then switches on the empty placeholder and posts a
 * refresh to the view. The refresh also sets the month header from the first revenue. Selecting
 * this tab records a screen view.
 */
package ca.gartetor.app.presentation.dashboard.per_day;

import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.model.Revenue;
import ca.gartetor.app.presentation.AbstractLoadablePresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.dashboard.MyDashboardPresenter;
import ca.gartetor.app.utils.TabView;
import ca.gartetor.app.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DashboardPerDayPresenter extends AbstractLoadablePresenter<DashboardPerDayView> implements TabView {

    private OrderManager mOrderManager;

    /**
     * The same list is kept for the presenter's whole life and is cleared or appended to in place,
     * so code that holds it sees every update.
     */
    private List<Revenue> mRevenues;

    public DashboardPerDayPresenter(RootActivityPresenter rootActivityPresenter, MyDashboardPresenter parentPresenter) {
        super(rootActivityPresenter, parentPresenter);
        mOrderManager = parentPresenter.getOrderManager();
        mRevenues = new ArrayList<>();
        // Page size for loading; the offset that getOffset returns is managed by
        // AbstractLoadablePresenter.
        setLoadLimit(25);
    }

    public List<Revenue> getRevenues() {
        return mRevenues;
    }

    @Override
    public void loadData() {
        // The callback runs once the order manager has data for this offset, and it fills the
        // shared list in place.
        mOrderManager.getOrderDailyInfo(getOffset(), new AbstractLoadablePresenter.FindCallback() {

            @Override
            public void onLoadSuccess(List dailyRevenues) {

                // A zero offset means a fresh load, so previous pages are discarded
                if (getOffset() == 0) {
                    mRevenues.clear();
                }

                mRevenues.addAll(dailyRevenues);
                // Turned on only after the first result, so the empty placeholder cannot appear
                // before any data has loaded.
                getView().setShowEmptyView(true);
                // The refresh is posted to the view's message queue, so notifyDataSetChanged runs
                // on the view's thread.
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        getView().notifyDataSetChanged();
                        if (mRevenues.size() > 0) {
                            // The first revenue in the list sets the month header; with no
                            // revenues the header is left unchanged.
                            getView().setCurrentMonthText(TimeUtils.getMonthFullName(mRevenues.get(0).getDate()));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        trackScreen();
    }
}
