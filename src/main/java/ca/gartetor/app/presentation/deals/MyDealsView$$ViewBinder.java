/*
 * Connects a MyDealsView to its layout. bind stores the toolbar in mToolbar and puts a debounced
 * click listener on the new-deal button that calls onClickNewDeal. unbind clears only the toolbar
 * field and leaves the listener in place.
 */
package ca.gartetor.app.presentation.deals;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class MyDealsView$$ViewBinder<T extends MyDealsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_my_deals_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_my_deals_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_my_deals_new_deal, "method 'onClickNewDeal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewDeal();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
  }
}
