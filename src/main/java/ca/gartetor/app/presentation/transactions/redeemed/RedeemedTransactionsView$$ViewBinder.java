/*
 * Uses ButterKnife's finder to bind the three views of the redeemed-transactions layout into the
 * target's public fields, and clears those fields on unbind.
 */
package ca.gartetor.app.presentation.transactions.redeemed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class RedeemedTransactionsView$$ViewBinder<T extends RedeemedTransactionsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the inflated layout, so after bind
        // every field is non-null.
        view = finder.findRequiredView(source, R.id.view_redeemed_transactions_empty_view, "field 'mEmptyViewLayout'");
        target.mEmptyViewLayout = finder.castView(view, R.id.view_redeemed_transactions_empty_view, "field 'mEmptyViewLayout'");
        view = finder.findRequiredView(source, R.id.view_redeemed_transactions_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.view_redeemed_transactions_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.view_redeemed_transactions_id, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.view_redeemed_transactions_id, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view objects even if the target outlives its layout.
        target.mEmptyViewLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
