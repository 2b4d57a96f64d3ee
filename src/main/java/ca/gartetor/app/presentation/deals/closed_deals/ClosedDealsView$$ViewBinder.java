/*
 * Fills the five view fields of a ClosedDealsView from its layout and clears them on unbind. Each
 * field is found by resource id with findRequiredView on source and then cast with castView to the
 * field's declared type. Both calls get the same id and the field name as a label, so any failure
 * names the field.
 */
package ca.gartetor.app.presentation.deals.closed_deals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.utils.SwipeRefreshLayoutForSwipableList;

public class ClosedDealsView$$ViewBinder<T extends ca.gartetor.app.presentation.deals.closed_deals.ClosedDealsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The same find-then-cast pair is repeated for the layout, the empty view, its text, the
    // refresh layout and the recycler view.
    view = finder.findRequiredView(source, R.id.view_deals_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.view_deals_layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.view_deals_empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.view_deals_empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.view_deals_empty_view_text, "field 'mEmptyViewText'");
    target.mEmptyViewText = finder.castView(view, R.id.view_deals_empty_view_text, "field 'mEmptyViewText'");
    view = finder.findRequiredView(source, R.id.view_deals_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.view_deals_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.view_deals_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.view_deals_recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Nulls the same five fields that bind assigned, so none of these views may be used after unbind
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mLayout = null;
    target.mEmptyView = null;
    target.mEmptyViewText = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
