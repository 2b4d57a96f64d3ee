/*
 * Looks up each of the deals screen's containers, status panels, refresh layout and list by
 * resource id, and stores each in the matching field of a ListTabDealsView after casting it to the
 * declared type. unbind nulls the same fields. ListTabDealsView binds them after inflating its
 * layout into itself.
 */
package ca.gartetor.app.presentation.deals.list_deals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.utils.SwipeRefreshLayoutForSwipableList;

public class ListTabDealsView$$ViewBinder<T extends ListTabDealsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.view_deals_layout, "field 'mLayout'");
        target.mLayout = (FrameLayout) finder.castView(view, R.id.view_deals_layout, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.view_deals_no_location, "field 'mNoLocationView'");
        target.mNoLocationView = (LinearLayout) finder.castView(view, R.id.view_deals_no_location, "field 'mNoLocationView'");
        view = finder.findRequiredView(source, R.id.view_deals_empty_view, "field 'mEmptyView'");
        target.mEmptyView = (LinearLayout) finder.castView(view, R.id.view_deals_empty_view, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.view_deals_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        // The cast uses the app's own refresh layout subclass, so the view in the layout must be
        // that class; a plain SwipeRefreshLayout would fail the cast.
        target.mSwipeRefreshLayout = (SwipeRefreshLayoutForSwipableList) finder.castView(view, R.id.view_deals_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.view_deals_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.view_deals_recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mLayout = null;
        target.mNoLocationView = null;
        target.mEmptyView = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
