/*
 * Connects the three views of the pending-transactions layout to the view's fields by id, and
 * clears them again. bind fails at once if any id is missing from the source, with a message
 * naming the field. unbind sets all three fields to null so the view stops holding the layout's
 * children.
 */
package ca.gartetor.app.presentation.transactions.pending;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class PendingTransactionsView$$ViewBinder<T extends PendingTransactionsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each castView casts to the field's declared type, so a layout element of the wrong type
        // fails here with the field named.
        view = finder.findRequiredView(source, R.id.view_pending_transactions_empty_view, "field 'mEmptyViewLayout'");
        target.mEmptyViewLayout = finder.castView(view, R.id.view_pending_transactions_empty_view, "field 'mEmptyViewLayout'");
        view = finder.findRequiredView(source, R.id.view_pending_transactions_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.view_pending_transactions_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.view_pending_transactions_id, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.view_pending_transactions_id, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mEmptyViewLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
