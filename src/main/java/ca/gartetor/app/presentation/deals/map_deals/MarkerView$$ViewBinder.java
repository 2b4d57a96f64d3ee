/*
 * Binds the ten preview widgets of a MarkerView by looking up each id in the source and casting
 * the result to the field's type: ImageView for the image and TextView for the other nine. unbind
 * nulls the same ten fields.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class MarkerView$$ViewBinder<T extends MarkerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id raises an error naming the field, and binding stops
    // there, so the fields after it are left unset.
    view = finder.findRequiredView(source, R.id.screen_deal_preview_image, "field 'mImageView'");
    // castView fails, again naming the field, if the view found is not of the expected widget
    // type.
    target.mImageView = (ImageView) finder.castView(view, R.id.screen_deal_preview_image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_discount, "field 'mDiscount'");
    target.mDiscount = (TextView) finder.castView(view, R.id.screen_deal_preview_discount, "field 'mDiscount'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.screen_deal_preview_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_distance, "field 'mDistance'");
    target.mDistance = (TextView) finder.castView(view, R.id.screen_deal_preview_distance, "field 'mDistance'");
    // The discounted and regular prices come from two separate ids and go into two separate
    // fields.
    view = finder.findRequiredView(source, R.id.screen_deal_preview_price_discount, "field 'mDiscountPrice'");
    target.mDiscountPrice = (TextView) finder.castView(view, R.id.screen_deal_preview_price_discount, "field 'mDiscountPrice'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_real_price, "field 'mRegularPrice'");
    target.mRegularPrice = (TextView) finder.castView(view, R.id.screen_deal_preview_real_price, "field 'mRegularPrice'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_business, "field 'mBusiness'");
    target.mBusiness = (TextView) finder.castView(view, R.id.screen_deal_preview_business, "field 'mBusiness'");
    // The quantity id fills mTotal and the expiration id fills mDate, so here the field names do
    // not match the ids.
    view = finder.findRequiredView(source, R.id.screen_deal_preview_quantity, "field 'mTotal'");
    target.mTotal = (TextView) finder.castView(view, R.id.screen_deal_preview_quantity, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_expiration, "field 'mDate'");
    target.mDate = (TextView) finder.castView(view, R.id.screen_deal_preview_expiration, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_flavour, "field 'mFlavour'");
    target.mFlavour = (TextView) finder.castView(view, R.id.screen_deal_preview_flavour, "field 'mFlavour'");
  }

  /**
   * Clears only the references that bind set; the widgets themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mDiscount = null;
    target.mTitle = null;
    target.mDistance = null;
    target.mDiscountPrice = null;
    target.mRegularPrice = null;
    target.mBusiness = null;
    target.mTotal = null;
    target.mDate = null;
    target.mFlavour = null;
  }
}
