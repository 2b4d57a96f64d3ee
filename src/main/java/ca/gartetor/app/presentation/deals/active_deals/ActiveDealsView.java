/*
 * Shows active deals as a swipeable vertical list with pull-to-refresh and an empty-state message,
 * forwarding gestures and paging requests to the injected ActiveDealsPresenter. The constructor
 * injects the presenter, inflates the layout and binds the fields. The list is set up only after a
 * layout pass gives the frame a nonzero width. After that, a refresh reloads from 0 and scrolling
 * near the end asks for the next page. The presenter pushes results back through setData,
 * notifyDataSetChanged, removeDeal and dismissRefreshing.
 */
package ca.gartetor.app.presentation.deals.active_deals;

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
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.deals.DealsListAdapter;
import ca.gartetor.app.presentation.deals.active_deals.stackable.ActiveDealsStackableComponent;
import ca.gartetor.app.utils.Refreshable;
import ca.gartetor.app.utils.SwipableListOnItemTouchListener;
import ca.gartetor.app.utils.SwipeRefreshLayoutForSwipableList;

import java.util.List;

public class ActiveDealsView extends PresentedFrameLayout<ActiveDealsPresenter> implements Refreshable {

    /**
     * A third of the frame's width, set by the first layout pass with a nonzero width; it stays 0
     * before that.
     */
    private int mProductPicWidth;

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

    protected LinearLayoutManager mLinearLayoutManager;
    protected DealsListAdapter mDealsListAdapter;

    public ActiveDealsView(Context context) {
        super(context);

        ((ActiveDealsStackableComponent) DaggerService.get(context)).inject(this);
        View view = inflate(context, R.layout.view_my_deals, this);
        // The @Bind fields below stay null until this binding runs.
        ButterKnife.bind(view);

        setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Observe the total size of this frame in order to get the width of the product pictures
        ViewTreeObserver viewTreeObserver = mLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Example: a frame 1080 pixels wide gives 360. A width of 0 means layout
                        // has not happened yet, so the listener stays registered and tries again
                        // on the next pass.
                        mProductPicWidth = mLayout.getWidth() / 3;
                        if (mProductPicWidth != 0) {
                            // The listener is removed before setup so the list is configured once
                            // for this listener, not on every later layout pass.
                            mLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            setupRecyclerView();
                        }
                    }
                });

        mEmptyViewText.setText(getResources().getString(R.string.my_deals_empty_view_active_deals));
    }

    @Override
    public String getViewName() {
        return "active_deals";
    }

    public void setupRecyclerView(){
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.theme_base_orange));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the nothing-to-load flag, shows the spinner and reloads from offset 0;
                // dismissRefreshing hides the spinner again.
                presenter.setNothingToLoad(false);
                mSwipeRefreshLayout.setRefreshing(true);
                presenter.loadContent(0);
            }
        });

        mRecyclerView.setHasFixedSize(true);

        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mDealsListAdapter = new DealsListAdapter(getContext(),
                                                 null,
                                                 DealsListAdapter.Type.ACTIVE);
        mDealsListAdapter.setDealSwipe(presenter);

        mRecyclerView.setAdapter(mDealsListAdapter);
        mRecyclerView.addOnItemTouchListener(new SwipableListOnItemTouchListener());

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only while the first item is fully visible, which
                // means the list is at its top.
                mSwipeRefreshLayout.setEnabled(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0); // Keep it before checking the loading flag

                // The next page starts at the number of items already shown. Example: with 10
                // items, scrolling down until position 8 is visible meets 8 >= 10 - 2. If the list
                // is not at its top, nothing is loading and the presenter's offset is not already
                // 10, then loadContent(10) runs. The offset check keeps the same page from being
                // requested twice.
                int offset = mDealsListAdapter.getItemCount();
                if(mLinearLayoutManager.findLastVisibleItemPosition() >= mDealsListAdapter.getItemCount()-2 &&
                        !mSwipeRefreshLayout.isEnabled() &&
                        dy > 0 &&
                        !presenter.isLoading() &&
                        presenter.getOffset() != offset){
                    presenter.loadContent(offset);
                }
            }
        });
    }

    public void removeDeal(Deal deal){
        // Removes the item from the adapter only; the presenter deactivates the deal before
        // calling this.
        mDealsListAdapter.removeDeal(deal);
    }

    @Override
    public void dismissRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setData() {
        List<Deal> list = presenter.getData();

        // An empty result only shows the empty view and leaves the adapter untouched, so it keeps
        // any items it held before.
        if(list.size() == 0){
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mDealsListAdapter.setData(list);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mDealsListAdapter.notifyDataSetChanged();
    }

    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
    }
}
