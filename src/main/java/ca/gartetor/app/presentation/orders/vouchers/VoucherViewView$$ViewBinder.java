/*
 * Connects a VoucherViewView to its inflated layout. bind looks up each required view by its
 * resource id, casts it to the type of the matching field and stores it in that field, then wires
 * the redeem button to onRedeemClick. unbind clears the same 22 fields, so the target stops
 * holding references to the old views. The fields are written directly, so they must stay visible
 * to this package, and renaming a field or an id in the view means changing the matching pair of
 * lines here.
 */
package ca.gartetor.app.presentation.orders.vouchers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class VoucherViewView$$ViewBinder<T extends ca.gartetor.app.presentation.orders.vouchers.VoucherViewView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the id is absent from the source; the quoted text
    // names the field in that error, so a missing view points straight at the field it was meant
    // for.
    view = finder.findRequiredView(source, R.id.screen_voucher_details_toolbar, "field 'mToolbar'");
    // castView casts the found view to the field's declared type, here Toolbar, so a layout
    // element of another type fails here, with the same field description, rather than later on
    // first use.
    target.mToolbar = finder.castView(view, R.id.screen_voucher_details_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_voucher_details_counter, "field 'mCounter'");
    target.mCounter = finder.castView(view, R.id.screen_voucher_details_counter, "field 'mCounter'");
    view = finder.findRequiredView(source, R.id.screen_voucher_details_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.screen_voucher_details_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.screen_voucher_details_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.screen_voucher_details_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.screen_voucher_details_transacted_at, "field 'mTransactedAt'");
    target.mTransactedAt = finder.castView(view, R.id.screen_voucher_details_transacted_at, "field 'mTransactedAt'");
    view = finder.findRequiredView(source, R.id.screen_voucher_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.screen_voucher_status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.screen_voucher_details_quantity, "field 'mQuantity'");
    target.mQuantity = finder.castView(view, R.id.screen_voucher_details_quantity, "field 'mQuantity'");
    view = finder.findRequiredView(source, R.id.screen_voucher_details_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.screen_voucher_details_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.screen_voucher_image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.screen_voucher_image, "field 'mImageView'");
    // The business block uses ids named after the deal view, so the voucher layout must contain
    // views with these ids for these lookups to succeed.
    view = finder.findRequiredView(source, R.id.screen_deal_view_business_logo, "field 'mBusinessLogo'");
    target.mBusinessLogo = finder.castView(view, R.id.screen_deal_view_business_logo, "field 'mBusinessLogo'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_business_name, "field 'mBusinessName'");
    target.mBusinessName = finder.castView(view, R.id.screen_deal_view_business_name, "field 'mBusinessName'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_business_close_hour, "field 'mBusinessCloseHour'");
    target.mBusinessCloseHour = finder.castView(view, R.id.screen_deal_view_business_close_hour, "field 'mBusinessCloseHour'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_business_address, "field 'mBusinessAddress'");
    target.mBusinessAddress = finder.castView(view, R.id.screen_deal_view_business_address, "field 'mBusinessAddress'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_business_phone, "field 'mBusinessPhone'");
    target.mBusinessPhone = finder.castView(view, R.id.screen_deal_view_business_phone, "field 'mBusinessPhone'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_business_website, "field 'mBusinessWebsite'");
    target.mBusinessWebsite = finder.castView(view, R.id.screen_deal_view_business_website, "field 'mBusinessWebsite'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_business_distance, "field 'mBusinessDistance'");
    target.mBusinessDistance = finder.castView(view, R.id.screen_deal_view_business_distance, "field 'mBusinessDistance'");
    view = finder.findRequiredView(source, R.id.screen_voucher_details_redeem_code_layout, "field 'mRedeemCodeLayout'");
    target.mRedeemCodeLayout = finder.castView(view, R.id.screen_voucher_details_redeem_code_layout, "field 'mRedeemCodeLayout'");
    view = finder.findRequiredView(source, R.id.screen_voucher_details_redeem_code, "field 'mRedeemCode'");
    target.mRedeemCode = finder.castView(view, R.id.screen_voucher_details_redeem_code, "field 'mRedeemCode'");
    view = finder.findRequiredView(source, R.id.screen_voucher_details_redeem_date, "field 'mRedeemDate'");
    target.mRedeemDate = finder.castView(view, R.id.screen_voucher_details_redeem_date, "field 'mRedeemDate'");
    view = finder.findRequiredView(source, R.id.screen_voucher_map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.screen_voucher_map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.screen_voucher_map_layout, "field 'mapLayout'");
    target.mapLayout = finder.castView(view, R.id.screen_voucher_map_layout, "field 'mapLayout'");
    // The description mentions both the field and the click method, because this one lookup serves
    // the button field and the listener attached below.
    view = finder.findRequiredView(source, R.id.screen_voucher_detail_redeem, "field 'mRedeemBtn' and method 'onRedeemClick'");
    target.mRedeemBtn = finder.castView(view, R.id.screen_voucher_detail_redeem, "field 'mRedeemBtn'");
    // DebouncingOnClickListener filters clicks that arrive in quick succession, which keeps a
    // rapid double tap from calling onRedeemClick twice and opening two confirmation dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Clicks go to the view's onRedeemClick, which forwards them to the presenter's
          // redeem().
          target.onRedeemClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set during bind stays on the
    // button, and a later bind re-runs every lookup.
    target.mToolbar = null;
    target.mCounter = null;
    target.mTitle = null;
    target.mName = null;
    target.mTransactedAt = null;
    target.mStatus = null;
    target.mQuantity = null;
    target.mPrice = null;
    target.mImageView = null;
    target.mBusinessLogo = null;
    target.mBusinessName = null;
    target.mBusinessCloseHour = null;
    target.mBusinessAddress = null;
    target.mBusinessPhone = null;
    target.mBusinessWebsite = null;
    target.mBusinessDistance = null;
    target.mRedeemCodeLayout = null;
    target.mRedeemCode = null;
    target.mRedeemDate = null;
    target.mapView = null;
    target.mapLayout = null;
    target.mRedeemBtn = null;
  }
}
