/*
 * Displays the orders of one tab in a vertical RecyclerView with pull-to-refresh and an
 * empty-state layout. The constructor injects the presenter, binds the layout fields and builds an
 * adapter over the presenter's order list. onAttachedToWindow wires the refresh gesture and a
 * scroll listener that requests further pages. The presenter drives redraws through setData and
 * notifyDataSetChanged after each load.
 */
package ca.gartetor.app.presentation.orders.list_orders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.orders.OrdersAdapter;
import ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackableComponent;
import ca.gartetor.app.utils.Refreshable;

import java.util.List;

public class ListOrdersView extends PresentedFrameLayout<ListOrdersPresenter> implements Refreshable {

    @Bind(R.id.view_orders_swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.view_orders_id)
    public RecyclerView mRecyclerView;

    @Bind(R.id.view_orders_empty_view)
    public LinearLayout mEmptyViewLayout;

    private OrdersAdapter mOrdersAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    public ListOrdersView(Context context) {
        super(context);

        ((ListOrdersStackableComponent) DaggerService.get(context)).inject(this);

        View root = inflate(context, R.layout.view_list_orders, this);
        // Assigns the three @Bind fields from the inflated layout; they stay null until this call.
        ButterKnife.bind(root);

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // The adapter receives the presenter's own list and uses the presenter as its order click
        // listener, so in-place changes to that list show after notifyDataSetChanged.
        mOrdersAdapter = new OrdersAdapter(getContext(), presenter.getData(), presenter);
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.theme_base_orange));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh first resets the nothing-to-load flag. It then reloads from
                // offset 0, which the presenter treats as a replacement of the list.
                presenter.setNothingToLoad(false);
                mSwipeRefreshLayout.setRefreshing(true);
                presenter.loadContent(0);
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mOrdersAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is only available when the list is scrolled to the top
                mSwipeRefreshLayout.setEnabled(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                // The adapter's item count is the offset of the next page; for example, 8 loaded
                // orders means the next request starts at 8.
                int offset = mOrdersAdapter.getItemCount();
                // Load the next page when scrolling down near the end of the list
                if ((mLinearLayoutManager.findLastVisibleItemPosition() >= mOrdersAdapter.getItemCount() - 2)
                        && (!mSwipeRefreshLayout.isEnabled() && dy > 0)
                        && !presenter.isLoading()
                        && presenter.getOffset() != offset) {
                    // setEnabled runs first, so isEnabled reflects this scroll. Trace: with 8
                    // items and last visible position 6, 6 >= 8 - 2 holds. If the list is off the
                    // top, dy is positive, no load is running and the presenter's offset is not
                    // already 8, loading starts at 8. The offset check keeps the same page from
                    // being requested twice.
                    presenter.loadContent(offset);
                }
            }
        });
    }

    @Override
    public String getViewName() {
        return "orders_closed";
    }

    @Override
    public void dismissRefreshing() {
        // Stops the spinner that onRefresh turned on.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setData() {
        List<Order> orders = presenter.getData();
        // A null or empty list shows the empty-state layout; otherwise the layout is hidden. The
        // RecyclerView's own visibility is never changed here.
        if (orders != null && !orders.isEmpty()) {
            showItemView();
        } else {
            showEmptyView();
        }
    }

    public void showEmptyView() {
        mEmptyViewLayout.setVisibility(VISIBLE);
    }

    public void showItemView() {
        mEmptyViewLayout.setVisibility(GONE);
    }

    @Override
    public void notifyDataSetChanged() {
        mOrdersAdapter.notifyDataSetChanged();
    }
}
