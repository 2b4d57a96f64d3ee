/*
 * Fills the three bound fields of ListOrdersView from the inflated layout, and clears them again.
 * bind looks up each id in source with findRequiredView, then casts the result to the field's
 * type; unbind nulls the same three fields.
 */
package ca.gartetor.app.presentation.orders.list_orders;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class ListOrdersView$$ViewBinder<T extends ListOrdersView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what the finder reports if the view is absent or has the
    // wrong type.
    view = (View) finder.findRequiredView(source, R.id.view_orders_empty_view, "field 'mEmptyViewLayout'");
    target.mEmptyViewLayout = (LinearLayout) finder.castView(view, R.id.view_orders_empty_view, "field 'mEmptyViewLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_orders_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.view_orders_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_orders_id, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.view_orders_id, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mEmptyViewLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
