/*
 * Looks up the toolbar and the calendar in the inflated layout by id, casts each to its field type
 * and stores it in the view. findRequiredView fails on a missing id, so after bind both fields are
 * set; the quoted field names only label the error message.
 */
package ca.gartetor.app.presentation.deals.new_deal.dates_picker;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

import com.nordeto.LeCalendarPlus;

public class DatesPickerView$$ViewBinder<T extends DatesPickerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_new_deal_dates_picker_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.<Toolbar>castView(view, R.id.screen_new_deal_dates_picker_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendar'");
    target.calendar = finder.<LeCalendarPlus>castView(view, R.id.calendar, "field 'calendar'");
  }

  @Override public void unbind(T target) {
    // Clearing both references stops the target from holding views after unbinding.
    target.mToolbar = null;
    target.calendar = null;
  }
}
