/*
 * Binds the six views of a per-day dashboard row to the fields of
 * DashboardPerDayAdapter.ItemViewHolder by id, casting each view to its field's type. On unbind,
 * all six fields are set back to null.
 */
package ca.gartetor.app.presentation.dashboard.per_day;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

// Generated code from Butter Knife. Do not modify!
public class DashboardPerDayAdapter$ItemViewHolder$$ViewBinder<T extends ca.gartetor.app.presentation.dashboard.per_day.DashboardPerDayAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from the row layout, and the following
    // castView fails if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.view_dashboard_per_day_item_layout, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.view_dashboard_per_day_item_layout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.view_dashboard_per_day_item_revenues, "field 'mRevenues'");
    target.mRevenues = (TextView) finder.castView(view, R.id.view_dashboard_per_day_item_revenues, "field 'mRevenues'");
    view = finder.findRequiredView(source, R.id.view_dashboard_per_day_date, "field 'mDateLayout'");
    target.mDateLayout = (LinearLayout) finder.castView(view, R.id.view_dashboard_per_day_date, "field 'mDateLayout'");
    view = finder.findRequiredView(source, R.id.view_dashboard_per_day_item_day, "field 'mDay'");
    target.mDay = (TextView) finder.castView(view, R.id.view_dashboard_per_day_item_day, "field 'mDay'");
    view = finder.findRequiredView(source, R.id.view_dashboard_per_day_item_month, "field 'mMonth'");
    target.mMonth = (TextView) finder.castView(view, R.id.view_dashboard_per_day_item_month, "field 'mMonth'");
    view = finder.findRequiredView(source, R.id.view_dashboard_per_day_item_unit_sold, "field 'mSoldItems'");
    target.mSoldItems = (TextView) finder.castView(view, R.id.view_dashboard_per_day_item_unit_sold, "field 'mSoldItems'");
  }

  /**
   * Clears every field that bind set, so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.mRevenues = null;
    target.mDateLayout = null;
    target.mDay = null;
    target.mMonth = null;
    target.mSoldItems = null;
  }
}
