/*
 * Shows the pending-transactions list with pull-to-refresh and loading of more rows on scroll. The
 * constructor injects the presenter from the scope's component, inflates and binds the layout, and
 * builds the adapter over the presenter's own list. Listeners and the adapter are attached only in
 * onAttachedToWindow. Refreshing asks the presenter for offset 0. Scrolling near the end asks for
 * an offset equal to the current item count.
 */
package ca.gartetor.app.presentation.transactions.pending;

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
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.transactions.pending.stackable.PendingTransactionsStackableComponent;
import ca.gartetor.app.utils.Refreshable;

public class PendingTransactionsView extends PresentedFrameLayout<PendingTransactionsPresenter> implements Refreshable {

    @Bind(R.id.view_pending_transactions_empty_view)
    public LinearLayout mEmptyViewLayout;

    @Bind(R.id.view_pending_transactions_swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.view_pending_transactions_id)
    public RecyclerView mRecyclerView;

    private LinearLayoutManager mLinearLayoutManager;
    private TransactionsAdapter mTransactionsAdapter;

    public PendingTransactionsView(Context context) {
        super(context);
        ((PendingTransactionsStackableComponent) DaggerService.get(context)).inject(this);

        View view = View.inflate(context, R.layout.view_pending_transactions, this);
        // Inflating with this view as the root returns this view, so binding it fills this view's
        // own fields.
        ButterKnife.bind(view);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // presenter is only set by the injection at the start of the constructor, so that step
        // must stay before this line. The adapter shares the presenter's list and sees its changes
        // after notifyDataSetChanged.
        mTransactionsAdapter = new TransactionsAdapter(getContext(), presenter.getData(), presenter);
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);



    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();


        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.theme_base_orange));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the presenter's nothing-to-load flag before the reload from offset 0.
                presenter.setNothingToLoad(false);
                mSwipeRefreshLayout.setRefreshing(true);
                presenter.loadContent(0);
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mTransactionsAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh stays enabled only while the first row is fully visible.
                mSwipeRefreshLayout.setEnabled(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);

                int offset = mTransactionsAdapter.getItemCount();
                // Loads the next page only if all hold: the last visible row is one of the last
                // two, the list is not at the top, and the scroll was downward. No load may be
                // running, and this offset must not be the presenter's current one. Example: with
                // 8 items, scrolling down to row 6 or later requests offset 8. Once the
                // presenter's offset is 8, repeats are blocked until the item count changes.
                if (mLinearLayoutManager.findLastVisibleItemPosition() >= mTransactionsAdapter.getItemCount() - 2 && !mSwipeRefreshLayout.isEnabled() && dy > 0 && !presenter.isLoading() && presenter.getOffset() != offset) {
                    presenter.loadContent(offset);
                }
            }
        });


    }

    @Override
    public String getViewName() {
        return "transactions_pending";
    }

    @Override
    public void setData() {
    }

    @Override
    public void dismissRefreshing() {
        // Stops the refresh spinner that onRefresh turned on.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void showEmptyView() {
        mEmptyViewLayout.setVisibility(View.VISIBLE);
    }

    public void showItemView() {
        mEmptyViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void notifyDataSetChanged() {
        mTransactionsAdapter.notifyDataSetChanged();
    }

    public void setShowEmptyView(boolean b) {
        mTransactionsAdapter.setShowEmptyView(b);
    }
}
