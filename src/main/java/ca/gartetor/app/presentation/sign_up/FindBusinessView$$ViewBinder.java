/*
 * Connects FindBusinessView's toolbar, search field and result list to the views with matching ids
 * in the inflated layout, and clears those fields again in unbind.
 */
package ca.gartetor.app.presentation.sign_up;

import android.view.View;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class FindBusinessView$$ViewBinder<T extends ca.gartetor.app.presentation.sign_up.FindBusinessView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.screen_find_business_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_find_business_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_find_business_search, "field 'mSearchEditText'");
    target.mSearchEditText = finder.castView(view, R.id.screen_find_business_search, "field 'mSearchEditText'");
    view = finder.findRequiredView(source, R.id.screen_find_business_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.screen_find_business_recyclerview, "field 'mRecyclerView'");
  }

  /**
   * Only the field references are dropped; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mSearchEditText = null;
    target.mRecyclerView = null;
  }
}
