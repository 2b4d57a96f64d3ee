/*
 * Wires the views of the deal screen into a DealViewView and later drops them again. bind looks up
 * each view by id in source, casts it to the type of the matching field on target and stores it,
 * and attaches click listeners that forward to target's handler methods. unbind nulls the same
 * fields. Every lookup is required, so bind can only run once a layout containing all these ids
 * has been inflated into source.
 */
package ca.gartetor.app.presentation.deals.deal_view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.custom.PresentedMapView;

/**
 * T is bounded to DealViewView so bind can write its protected fields and call its protected
 * handlers directly, which works because the binder sits in the same package as the view.
 */
public class DealViewView$$ViewBinder<T extends ca.gartetor.app.presentation.deals.deal_view.DealViewView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the views and finder decides how to search it; for
   * DealViewView both target and source are the view itself. Each description string names the
   * field or method and goes into the error message raised when a required view is missing or has
   * the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines overwrites it before use, so no
    // lookup depends on the one before it.
    View view;
    view = finder.findRequiredView(source, R.id.screen_deal_view_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_deal_view_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_deal_scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.screen_deal_scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.screen_deal_preview_image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_discount, "field 'mDiscount'");
    target.mDiscount = finder.castView(view, R.id.screen_deal_preview_discount, "field 'mDiscount'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.screen_deal_preview_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_distance, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.screen_deal_preview_distance, "field 'mDistance'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_price_discount, "field 'mDiscountPrice'");
    target.mDiscountPrice = finder.castView(view, R.id.screen_deal_preview_price_discount, "field 'mDiscountPrice'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_real_price, "field 'mRegularPrice'");
    target.mRegularPrice = finder.castView(view, R.id.screen_deal_preview_real_price, "field 'mRegularPrice'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_quantity, "field 'mQuantity'");
    target.mQuantity = finder.castView(view, R.id.screen_deal_view_quantity, "field 'mQuantity'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_business, "field 'mBusiness'");
    target.mBusiness = finder.castView(view, R.id.screen_deal_preview_business, "field 'mBusiness'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.screen_deal_preview_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_quantity, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.screen_deal_preview_quantity, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_expiration, "field 'mExpiration'");
    target.mExpiration = finder.castView(view, R.id.screen_deal_preview_expiration, "field 'mExpiration'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.screen_deal_view_total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_flavour, "field 'mFlavour'");
    target.mFlavour = finder.castView(view, R.id.screen_deal_preview_flavour, "field 'mFlavour'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_line, "field 'mLine'");
    // mLine is declared as a plain View, so the found view is stored without a cast.
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.screen_deal_preview_in_store_only_text, "field 'mInStoreOnlyTextView'");
    target.mInStoreOnlyTextView = finder.castView(view, R.id.screen_deal_preview_in_store_only_text, "field 'mInStoreOnlyTextView'");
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
    // This id backs both a field and a click handler, so the description names both, and the same
    // view receives the field assignment and the listener.
    view = finder.findRequiredView(source, R.id.screen_deal_view_buy, "field 'mBuyButton' and method 'onBuyClick'");
    target.mBuyButton = finder.castView(view, R.id.screen_deal_view_buy, "field 'mBuyButton'");
    // DebouncingOnClickListener drops further clicks on bound views until the reset it posts to
    // the main thread has run, so a fast double tap calls onBuyClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBuyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_deal_view_business_distance, "field 'mBusinessDistance'");
    target.mBusinessDistance = finder.castView(view, R.id.screen_deal_view_business_distance, "field 'mBusinessDistance'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_business_website, "field 'mBusinessWebsite' and method 'onWebsiteClick'");
    target.mBusinessWebsite = finder.castView(view, R.id.screen_deal_view_business_website, "field 'mBusinessWebsite'");
    // The website text view is clickable through this listener, which defers to
    // target.onWebsiteClick and so to the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onWebsiteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_deal_view_map, "field 'mapView'");
    // mapView is cast to PresentedMapView, the custom map type the view later asks for a
    // GoogleMap.
    target.mapView = finder.castView(view, R.id.screen_deal_view_map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_store_only, "field 'mStoreOnlyView'");
    target.mStoreOnlyView = finder.castView(view, R.id.screen_deal_view_store_only, "field 'mStoreOnlyView'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_quantity_layout, "field 'mQuantityLayout'");
    target.mQuantityLayout = finder.castView(view, R.id.screen_deal_view_quantity_layout, "field 'mQuantityLayout'");
    view = finder.findRequiredView(source, R.id.screen_deal_view_map_layout, "field 'mMapLayout'");
    target.mMapLayout = finder.castView(view, R.id.screen_deal_view_map_layout, "field 'mMapLayout'");
    // The minus and plus buttons have no field on target and are looked up only to attach
    // listeners, yet a missing id still fails the whole bind.
    view = finder.findRequiredView(source, R.id.screen_deal_view_minus_button, "method 'onMinusCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The handler names keep the spelling of the methods on DealViewView, onMinusCLick and
        // onPlusCLick, so renaming either side alone breaks this call.
        target.onMinusCLick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_deal_view_plus_button, "method 'onPlusCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlusCLick();
      }
    });
  }

  /**
   * Clears each of the 29 fields set in bind. The click listeners attached in bind stay on their
   * views; only target's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mScrollView = null;
    target.mImageView = null;
    target.mDiscount = null;
    target.mTitle = null;
    target.mDistance = null;
    target.mDiscountPrice = null;
    target.mRegularPrice = null;
    target.mQuantity = null;
    target.mBusiness = null;
    target.mDescription = null;
    target.mTotal = null;
    target.mExpiration = null;
    target.mTotalPrice = null;
    target.mFlavour = null;
    target.mLine = null;
    target.mInStoreOnlyTextView = null;
    target.mBusinessLogo = null;
    target.mBusinessName = null;
    target.mBusinessCloseHour = null;
    target.mBusinessAddress = null;
    target.mBusinessPhone = null;
    target.mBuyButton = null;
    target.mBusinessDistance = null;
    target.mBusinessWebsite = null;
    target.mapView = null;
    target.mStoreOnlyView = null;
    target.mQuantityLayout = null;
    target.mMapLayout = null;
  }
}
