/*
 * Binds the three total TextViews of a DashboardTotalView by layout id and clears them again on
 * unbind.
 */
package ca.gartetor.app.presentation.dashboard.total;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class DashboardTotalView$$ViewBinder<T extends ca.gartetor.app.presentation.dashboard.total.DashboardTotalView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description in its message if the id is absent from
    // the inflated layout, so a renamed id breaks binding at runtime.
    view = finder.findRequiredView(source, R.id.view_dashboard_total_sold, "field 'mSold'");
    target.mSold = finder.castView(view, R.id.view_dashboard_total_sold, "field 'mSold'");
    view = finder.findRequiredView(source, R.id.view_dashboard_total_redeemed, "field 'mRedeemed'");
    target.mRedeemed = finder.castView(view, R.id.view_dashboard_total_redeemed, "field 'mRedeemed'");
    view = finder.findRequiredView(source, R.id.view_dashboard_total_revenues, "field 'mRevenues'");
    target.mRevenues = finder.castView(view, R.id.view_dashboard_total_revenues, "field 'mRevenues'");
  }

  @Override public void unbind(T target) {
    // After unbind the fields are null, so setters called on the view afterwards would fail.
    target.mSold = null;
    target.mRedeemed = null;
    target.mRevenues = null;
  }
}
