/*
 * Connects ActiveDealsView's five view fields to its inflated layout. bind looks up each id in
 * source, requires it to exist, casts it to the field's type and assigns it; unbind clears the
 * same fields. The quoted field names only label the error raised when a lookup or cast fails.
 * ActiveDealsView runs this through ButterKnife.bind right after inflating, so the views must
 * already be present.
 */
package ca.gartetor.app.presentation.deals.active_deals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.utils.SwipeRefreshLayoutForSwipableList;

public class ActiveDealsView$$ViewBinder<T extends ca.gartetor.app.presentation.deals.active_deals.ActiveDealsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_deals_layout, "field 'mLayout'");
    target.mLayout = (FrameLayout) finder.castView(view, R.id.view_deals_layout, "field 'mLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_deals_empty_view, "field 'mEmptyView'");
    target.mEmptyView = (LinearLayout) finder.castView(view, R.id.view_deals_empty_view, "field 'mEmptyView'");
    view = (View) finder.findRequiredView(source, R.id.view_deals_empty_view_text, "field 'mEmptyViewText'");
    target.mEmptyViewText = (TextView) finder.castView(view, R.id.view_deals_empty_view_text, "field 'mEmptyViewText'");
    // Cast to the custom swipe-refresh class, so the layout must declare that class for this id,
    // not a plain SwipeRefreshLayout.
    view = (View) finder.findRequiredView(source, R.id.view_deals_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayoutForSwipableList) finder.castView(view, R.id.view_deals_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_deals_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.view_deals_recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Drops the references so the view hierarchy is no longer held after unbinding; the target must
   * not use these fields afterwards.
   */
  @Override public void unbind(T target) {
    target.mLayout = null;
    target.mEmptyView = null;
    target.mEmptyViewText = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
