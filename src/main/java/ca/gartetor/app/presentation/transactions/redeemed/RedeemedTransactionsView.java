/*
 * Shows redeemed transactions as a vertical RecyclerView inside a SwipeRefreshLayout, with an
 * empty-state layout that the presenter shows or hides. The constructor injects the presenter from
 * the Dagger component held by the context, inflates and binds the layout, and builds the adapter
 * over the presenter's list. On attach, it wires pull-to-refresh to a reload from offset 0 and
 * adds a scroll listener that requests the next page near the bottom. The presenter calls back to
 * refresh the adapter and to stop the spinner.
 */
package ca.gartetor.app.presentation.transactions.redeemed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.transactions.pending.TransactionsAdapter;
import ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackableComponent;
import ca.gartetor.app.utils.Refreshable;

public class RedeemedTransactionsView extends PresentedFrameLayout<RedeemedTransactionsPresenter>
        implements Refreshable {

    @Bind(R.id.view_redeemed_transactions_empty_view)
    public LinearLayout mEmptyViewLayout;

    @Bind(R.id.view_redeemed_transactions_swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.view_redeemed_transactions_id)
    public RecyclerView mRecyclerView;

    private TransactionsAdapter mTransactionsAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    public RedeemedTransactionsView(Context context) {
        super(context);
        // Injection must come first, because the adapter built below reads presenter.getData() and
        // uses the presenter as its click listener.
        DaggerService.<RedeemedTransactionsStackableComponent>get(context).inject(this);

        View view = View.inflate(context, R.layout.view_redeemed_transactions, this);
        ButterKnife.bind(view);

        mTransactionsAdapter = new TransactionsAdapter(getContext(), presenter.getData(), presenter);
        mLinearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.theme_base_orange));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the presenter's nothing-to-load flag before reloading from offset 0, and
                // shows the spinner until dismissRefreshing is called.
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
                // Pull-to-refresh stays enabled only while the first row is fully visible, so a
                // downward swipe in mid-list scrolls instead. This enabled state also feeds the
                // paging test below.
                mSwipeRefreshLayout.setEnabled(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);

                // The adapter's item count serves as the next offset. A load starts only when all
                // of these hold: the last visible position is within two of the end, the list is
                // not at the top, the user is scrolling down, no load is running, and the
                // presenter's offset differs from this count. The last check stops the same page
                // from being asked for twice. For example, with 8 items, reaching position 6 (6 >=
                // 8 - 2) while scrolling down calls loadContent(8).
                int offset = mTransactionsAdapter.getItemCount();
                if (mLinearLayoutManager.findLastVisibleItemPosition() >= mTransactionsAdapter.getItemCount() - 2 &&
                        !mSwipeRefreshLayout.isEnabled() && dy > 0 && !presenter.isLoading() &&
                        ((RedeemedTransactionsPresenter) presenter).getOffset() != offset) {
                    presenter.loadContent(offset);
                }
            }
        });
    }

    @Override
    public String getViewName() {
        return "transactions_redeemed";
    }

    @Override
    public void setData() {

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

    public void setShowEmptyView(boolean showEmptyView) {
        mTransactionsAdapter.setShowEmptyView(showEmptyView);
    }

    @Override
    public void dismissRefreshing() {
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

}
