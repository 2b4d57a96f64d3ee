/*
 * Connects an ActiveDealView row to its list-item layout. bind looks up the description, picture,
 * date, price, total, sold, redeemed and pending views and the transparent overlay by id, and
 * stores each one in the matching field. unbind sets all nine fields back to null.
 */
package ca.gartetor.app.presentation.deals.active_deals;

import android.view.View;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class ActiveDealView$$ViewBinder<T extends ActiveDealView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup raises an error naming the quoted field if its id is missing, so the bound
    // layout must contain all nine ids.
    view = finder.findRequiredView(source, R.id.view_deal_item_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.view_deal_item_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.view_deal_item_picture, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.view_deal_item_picture, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.view_deal_item_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.view_deal_item_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.view_deal_item_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.view_deal_item_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.view_active_deal_item_total, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.view_active_deal_item_total, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.view_active_deal_item_sold, "field 'mSold'");
    target.mSold = finder.castView(view, R.id.view_active_deal_item_sold, "field 'mSold'");
    view = finder.findRequiredView(source, R.id.view_active_deal_item_redeemed, "field 'mRedeemed'");
    target.mRedeemed = finder.castView(view, R.id.view_active_deal_item_redeemed, "field 'mRedeemed'");
    view = finder.findRequiredView(source, R.id.view_active_deal_item_pending, "field 'mPending'");
    target.mPending = finder.castView(view, R.id.view_active_deal_item_pending, "field 'mPending'");
    // The overlay field is a plain View, so it is stored without a cast; ActiveDealView shows or
    // hides it to dim the row.
    view = finder.findRequiredView(source, R.id.transparentOverlay, "field 'mTransparentOverlay'");
    target.mTransparentOverlay = view;
  }

  @Override
  public void unbind(T target) {
    target.mDescription = null;
    target.mImageView = null;
    target.mDate = null;
    target.mPrice = null;
    target.mTotal = null;
    target.mSold = null;
    target.mRedeemed = null;
    target.mPending = null;
    target.mTransparentOverlay = null;
  }
}
