/*
 * Finds the view with id screen_my_transactions_toolbar in the source and casts it into the
 * target's mToolbar field, failing with that field's description if the layout lacks it. On unbind
 * the field is cleared, so the view stops holding the toolbar.
 */
package ca.gartetor.app.presentation.transactions;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class MyTransactionsView$$ViewBinder<T extends MyTransactionsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_my_transactions_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_my_transactions_toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
