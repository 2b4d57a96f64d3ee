/*
 * Shows the paged, distance-sorted list of deals for one tab, together with empty and no-location
 * panels. The constructor injects the presenter, inflates the layout and binds fields. Once the
 * root layout first has a non-zero width, setupRecyclerView wires the pull-to-refresh, adapter,
 * swipe touch handling and infinite scroll to the presenter. The presenter calls back into
 * setData, dismissRefreshing and the panel toggles as loads finish.
 */
package ca.gartetor.app.presentation.deals.list_deals;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.deals.DealsListAdapter;
import ca.gartetor.app.presentation.deals.list_deals.stackable.ListTabDealsStackableComponent;
import ca.gartetor.app.utils.Refreshable;
import ca.gartetor.app.utils.SwipableListOnItemTouchListener2;
import ca.gartetor.app.utils.SwipeRefreshLayoutForSwipableList;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListTabDealsView extends PresentedFrameLayout<ListTabDealsPresenter> implements Refreshable {

    @Bind(R.id.view_deals_layout)
    protected FrameLayout mLayout;

    @Bind(R.id.view_deals_no_location)
    protected LinearLayout mNoLocationView;

    @Bind(R.id.view_deals_empty_view)
    protected LinearLayout mEmptyView;

    @Bind(R.id.view_deals_swipe_refresh_layout)
    public SwipeRefreshLayoutForSwipableList mSwipeRefreshLayout;

    @Bind(R.id.view_deals_recycler_view)
    protected RecyclerView mRecyclerView;

    /**
     * Created in setupRecyclerView; the scroll listener reads it to tell whether the list is at
     * the top and how close the user is to the end.
     */
    protected LinearLayoutManager mLinearLayoutManager;

    protected DealsListAdapter mDealsListAdapter;

    /**
     * Holds the root layout's width; it is only tested against zero to decide when the list can be
     * set up.
     */
    private int mProductPicWidth;

    public ListTabDealsView(Context context) {
        super(context);
        ((ListTabDealsStackableComponent) DaggerService.get(context)).inject(this);

        // Injection must come before this, because the adapter below calls getPresenter. This
        // adapter is replaced by a new one in setupRecyclerView.
        View view = View.inflate(context, R.layout.view_list_deals, this);
        mDealsListAdapter =
                new DealsListAdapter(getContext(), getPresenter().getCurrentLocation(), DealsListAdapter
                        .Type.LIST);
        ButterKnife.bind(view);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout passes that leave the width at zero are ignored. The first non-zero width removes
        // the listener and sets up the list. Each attach adds a fresh listener, so a view that is
        // attached again runs the setup again.
        ViewTreeObserver viewTreeObserver = mLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mProductPicWidth = mLayout.getWidth();
                if (mProductPicWidth != 0) {
                    mLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setupRecyclerView();
                }
            }
        });
    }

    @Override
    public String getViewName() {
        return "list_deals";
    }

    public void setupRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color
                .theme_base_orange));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets the nothing-to-load flag and reloads from offset 0, so paging can
                // start again after a previous load found no more deals.
                presenter.setNothingToLoad(false);
                mSwipeRefreshLayout.setRefreshing(true);
                presenter.loadContent(0);
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // create a new adapter
        mDealsListAdapter = new DealsListAdapter(getContext(), getPresenter().getCurrentLocation(), DealsListAdapter.Type.LIST);
        mDealsListAdapter.setDealSwipe(presenter);
        mRecyclerView.setAdapter(mDealsListAdapter);
        mRecyclerView.addOnItemTouchListener(new SwipableListOnItemTouchListener2());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only while item 0 is fully visible, so that a
                // downward drag inside the list scrolls instead of refreshing.
                mSwipeRefreshLayout.setEnabled(mLinearLayoutManager
                        .findFirstCompletelyVisibleItemPosition() == 0);
                int count = mDealsListAdapter.getItemCount();
                // The next page is requested when the last visible position is at least two less
                // than the item count, the list is away from the top, the user is scrolling down,
                // no load is running, and the offset differs from the count. For example, with 10
                // items, reaching position 8 while scrolling down loads from 10, unless the offset
                // is already 10.
                if (mLinearLayoutManager.findLastVisibleItemPosition() >= mDealsListAdapter
                        .getItemCount() - 2 &&
                        !mSwipeRefreshLayout.isEnabled() && dy > 0 &&
                        !presenter.isLoading() && presenter.getOffset() != count) {
                    presenter.loadContent(count);
                }
            }
        });
    }

    @Override
    public void dismissRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setData() {
        // Sorts the presenter's own list in place, nearest business first, by straight-line
        // distance from the current location; that location must not be null here, or the
        // comparator throws.
        List<Deal> deals = presenter.getData();
        Collections.sort(deals, new Comparator<Deal>() {
            @Override
            public int compare(Deal lhs, Deal rhs) {
                return Float.compare(presenter.getCurrentLocation().distanceTo(lhs.getBusiness
                                ().getLocation()),
                        presenter.getCurrentLocation().distanceTo(rhs.getBusiness().getLocation()));
            }
        });
        mDealsListAdapter.setData(deals);
        // The empty panel follows the result of this load, so it is hidden again once any deals
        // arrive.
        mEmptyView.setVisibility(deals.isEmpty() ? VISIBLE : GONE);
    }

    @Override
    public void notifyDataSetChanged() {
        mDealsListAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the presenter's showEmptyView; it only shows the panel, and nothing here hides it
     * except the next setData.
     */
    public void showEmptyView(){
        mEmptyView.setVisibility(VISIBLE);
    }

    public void showNoLocation(){
        mNoLocationView.setVisibility(View.VISIBLE);
    }

    public void hideNoLocation(){
        mNoLocationView.setVisibility(View.GONE);
    }
}
