/*
 * Fills the five widget fields of a DashboardPerDayView from its inflated hierarchy, and clears
 * them again. bind must run after the layout has been inflated into source, because every lookup
 * is required. unbind drops the references, so the view no longer holds the widgets.
 */
package ca.gartetor.app.presentation.dashboard.per_day;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class DashboardPerDayView$$ViewBinder<T extends ca.gartetor.app.presentation.dashboard.per_day.DashboardPerDayView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field takes two calls. findRequiredView fails with the quoted field name if the id is
    // absent from source, and castView reports a wrong widget type the same way. A layout that
    // lacks or retypes any of these ids therefore breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.view_dashboard_per_day_item_view, "field 'mItemView'");
    target.mItemView = finder.<LinearLayout>castView(view, R.id.view_dashboard_per_day_item_view, "field 'mItemView'");
    view = finder.findRequiredView(source, R.id.view_dashboard_per_day_empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.<LinearLayout>castView(view, R.id.view_dashboard_per_day_empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.view_dashboard_per_day_empty_text_view, "field 'mEmptyTextView'");
    target.mEmptyTextView = finder.<TextView>castView(view, R.id.view_dashboard_per_day_empty_text_view, "field 'mEmptyTextView'");
    view = finder.findRequiredView(source, R.id.view_dashboard_per_day_month, "field 'mCurrentMonth'");
    target.mCurrentMonth = finder.<TextView>castView(view, R.id.view_dashboard_per_day_month, "field 'mCurrentMonth'");
    view = finder.findRequiredView(source, R.id.view_dashboard_per_day_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.view_dashboard_per_day_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mItemView = null;
    target.mEmptyView = null;
    target.mEmptyTextView = null;
    target.mCurrentMonth = null;
    target.mRecyclerView = null;
  }
}
