/*
 * Fills the seven view fields of a ClosedDealView from its row layout and clears them again on
 * unbind. In bind, each field is found by resource id with findRequiredView and then cast to its
 * declared type with castView. Both calls get the same id and the field's name as a label, so a
 * missing view or a view of the wrong type is reported against that field.
 */
package ca.gartetor.app.presentation.deals.closed_deals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class ClosedDealView$$ViewBinder<T extends ca.gartetor.app.presentation.deals.closed_deals.ClosedDealView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup runs on source, not on target, and the local view is reused for each of the seven
    // fields in turn.
    view = finder.findRequiredView(source, R.id.view_deal_item_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.view_deal_item_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.view_deal_item_picture, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.view_deal_item_picture, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.view_deal_item_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.view_deal_item_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.view_deal_item_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.view_deal_item_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.view_closed_deal_item_in, "field 'mIn'");
    target.mIn = finder.castView(view, R.id.view_closed_deal_item_in, "field 'mIn'");
    view = finder.findRequiredView(source, R.id.view_closed_deal_item_sold_label, "field 'mSoldLabel'");
    target.mSoldLabel = finder.castView(view, R.id.view_closed_deal_item_sold_label, "field 'mSoldLabel'");
    view = finder.findRequiredView(source, R.id.view_closed_deal_item_sold, "field 'mSold'");
    target.mSold = finder.castView(view, R.id.view_closed_deal_item_sold, "field 'mSold'");
  }

  /**
   * Sets to null exactly the seven fields that bind assigned, so the row's widgets must not be
   * touched after unbind until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mDescription = null;
    target.mImageView = null;
    target.mDate = null;
    target.mPrice = null;
    target.mIn = null;
    target.mSoldLabel = null;
    target.mSold = null;
  }
}
