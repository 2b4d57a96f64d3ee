/*
 * Binds MyDashboardView's mToolbar to the view with id screen_my_dashboard_toolbar, and clears
 * that field on unbind.
 */
package ca.gartetor.app.presentation.dashboard;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

// Generated code from Butter Knife. Do not modify!
public class MyDashboardView$$ViewBinder<T extends ca.gartetor.app.presentation.dashboard.MyDashboardView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout has no view with this id; the field name is used in the error message.
    view = finder.findRequiredView(source, R.id.screen_my_dashboard_toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.screen_my_dashboard_toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    // Releases the view reference so the target no longer holds on to it after unbinding.
    target.mToolbar = null;
  }
}
