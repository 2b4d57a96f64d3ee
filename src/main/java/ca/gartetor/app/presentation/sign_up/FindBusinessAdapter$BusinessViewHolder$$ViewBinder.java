/*
 * Butter Knife binder for a business search result row. bind looks up the name and address text
 * views by id, casts them and stores them on the holder; unbind sets both back to null.
 */
package ca.gartetor.app.presentation.sign_up;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class FindBusinessAdapter$BusinessViewHolder$$ViewBinder<T extends FindBusinessAdapter.BusinessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_business_cell_name, "field 'mName'");
    target.mName = finder.<TextView>castView(view, R.id.view_business_cell_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.view_business_cell_address, "field 'mAddress'");
    target.mAddress = finder.<TextView>castView(view, R.id.view_business_cell_address, "field 'mAddress'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mAddress = null;
  }
}
