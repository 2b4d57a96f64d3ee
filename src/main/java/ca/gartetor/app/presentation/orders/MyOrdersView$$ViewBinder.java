/*
 * On bind, looks up the my-orders toolbar by id into MyOrdersView.mToolbar, throwing if it is
 * missing or of another type; on unbind, clears that field.
 */
package ca.gartetor.app.presentation.orders;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class MyOrdersView$$ViewBinder<T extends MyOrdersView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_my_orders_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_my_orders_toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
