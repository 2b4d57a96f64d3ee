/*
 * Wires a ConfirmedOrderView to its inflated layout. bind looks up the toolbar, business name and
 * logo views by id into the view's fields and attaches a click handler to the checkout button.
 * unbind clears the three fields again.
 */
package ca.gartetor.app.presentation.orders;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class ConfirmedOrderView$$ViewBinder<T extends ConfirmedOrderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the found
    // view is not the field's type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.screen_confirmed_order_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_confirmed_order_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_confirmed_order_business, "field 'business'");
    target.business = finder.castView(view, R.id.screen_confirmed_order_business, "field 'business'");
    view = finder.findRequiredView(source, R.id.screen_confirmed_order_business_logo, "field 'businessLogo'");
    target.businessLogo = finder.castView(view, R.id.screen_confirmed_order_business_logo, "field 'businessLogo'");
    view = finder.findRequiredView(source, R.id.screen_confirmed_order_check_btn, "method 'onCheckoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCheckoutClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.business = null;
    target.businessLogo = null;
  }
}
