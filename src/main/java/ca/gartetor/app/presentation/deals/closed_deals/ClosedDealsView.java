/*
 * Shows the list of closed deals with pull-to-refresh, paging as the user scrolls and an empty
 * state, and sends row swipes to its injected ClosedDealsPresenter. The constructor injects the
 * presenter and then inflates and binds the layout. On attach, the view waits for a layout pass
 * with a nonzero width before it builds the RecyclerView, adapter and listeners. The presenter
 * drives the view back through setData, notifyDataSetChanged, dismissRefreshing, removeDeal and
 * showEmptyView. The methods that use mDealsListAdapter depend on setupRecyclerView having run
 * first, because the adapter is created there.
 */
package ca.gartetor.app.presentation.deals.closed_deals;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.presentation.deals.DealsListAdapter;
import ca.gartetor.app.presentation.deals.closed_deals.stackable.ClosedDealsStackableComponent;
import ca.gartetor.app.utils.Refreshable;
import ca.gartetor.app.utils.SwipableListOnItemTouchListener;
import ca.gartetor.app.utils.SwipeRefreshLayoutForSwipableList;

import java.util.List;

/**
 * Generic View for Closed Deals list page, pertaining to ClosedDealsPresenter
 */
public class ClosedDealsView extends PresentedLinearLayout<ClosedDealsPresenter> implements Refreshable {

    protected DealsListAdapter mDealsListAdapter;

    protected LinearLayoutManager mLinearLayoutManager;

    @Bind(R.id.view_deals_layout)
    protected FrameLayout mLayout;

    @Bind(R.id.view_deals_empty_view)
    protected LinearLayout mEmptyView;

    @Bind(R.id.view_deals_empty_view_text)
    protected TextView mEmptyViewText;

    @Bind(R.id.view_deals_swipe_refresh_layout)
    public SwipeRefreshLayoutForSwipableList mSwipeRefreshLayout;

    @Bind(R.id.view_deals_recycler_view)
    protected RecyclerView mRecyclerView;

    /**
     * A third of the layout's width, recomputed on each global layout; it stays zero until the
     * layout has a width.
     */
    private int mProductPicWidth;

    public ClosedDealsView(Context context) {
        super(context);
        // The presenter is injected through the component found in the context before any view is
        // inflated.
        DaggerService.<ClosedDealsStackableComponent>get(context).inject(this);
        View v = inflate(context, R.layout.view_my_deals, this);
        // inflate with this as the root returns this view, so binding v fills this view's @Bind
        // fields.
        ButterKnife.bind(v);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayoutCompat.VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewTreeObserver vto = mLayout.getViewTreeObserver();
        // A global layout can happen before the layout has a width. For example, a width of 2
        // gives 2 / 3 = 0 and the listener keeps waiting, while 1080 gives 360. At that point the
        // listener removes itself and sets up the list once, for each time the view is attached.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mProductPicWidth = (mLayout.getWidth() / 3);
                if (mProductPicWidth != 0) {
                    mLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setupRecyclerView();
                }
            }

        });
        // The empty-state text is set on every attach, independently of whether the list is set up
        // yet.
        mEmptyViewText.setText(getResources().getString(R.string.my_deals_empty_view_closed_deals));
    }

    @Override
    public String getViewName() {
        return "closed_deals";
    }

    public void setupRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.theme_base_orange));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh clears the nothing-to-load flag and reloads from offset 0, and the
                // spinner stays on until the presenter calls dismissRefreshing.
                presenter.setNothingToLoad(false);
                mSwipeRefreshLayout.setRefreshing(true);
                presenter.loadContent(0);
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no data, uses the CLOSED type, and passes swipe callbacks
        // straight to the presenter.
        mDealsListAdapter = new DealsListAdapter(getContext(), null, DealsListAdapter.Type.CLOSED);
        mRecyclerView.setAdapter(mDealsListAdapter);
        mDealsListAdapter.setDealSwipe(presenter);
        mRecyclerView.addOnItemTouchListener(new SwipableListOnItemTouchListener());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only while the first item is fully visible, so
                // downward drags in the middle of the list scroll it instead of refreshing.
                mSwipeRefreshLayout.setEnabled(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                int offset = mDealsListAdapter.getItemCount();
                // The next page loads only when all of these hold: the last visible position is
                // within the last two items, the list is not at the top, the user is scrolling
                // down, nothing is loading, and the presenter's offset differs from the item
                // count. For example, with 10 items, reaching position 8 loads from offset 10
                // unless the offset is already 10, which stops the same page being requested
                // twice.
                if (mLinearLayoutManager.findLastVisibleItemPosition() >= mDealsListAdapter.getItemCount() - 2) {
                    if (!mSwipeRefreshLayout.isEnabled() && dy > 0) {
                        if (!presenter.isLoading() && presenter.getOffset() != offset) {
                            presenter.loadContent(offset);
                        }
                    }
                }
            }
        });
    }

    public void removeDeal(Deal deal) {
        mDealsListAdapter.removeDeal(deal);
    }

    @Override
    public void dismissRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setData() {
        // With an empty list, only the empty view is shown and the adapter keeps its previous
        // data. Otherwise the adapter gets the list and the empty view is hidden.
        List<Deal> deals = presenter.getData();
        if (deals.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mDealsListAdapter.setData(deals);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mDealsListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the empty state on top of the list without changing the adapter's data.
     */
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

}
