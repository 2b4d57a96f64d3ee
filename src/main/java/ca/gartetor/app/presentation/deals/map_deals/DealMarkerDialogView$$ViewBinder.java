/*
 * Binds the marker dialog view's fields and click handlers to its inflated layout. bind looks up
 * each view by resource id, casts it into the matching field, and wires click listeners that
 * forward to the view's handler methods, which in turn call the presenter. unbind clears the
 * fields again.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import android.view.View;

import ca.gartetor.app.R;

public class DealMarkerDialogView$$ViewBinder<T extends ca.gartetor.app.presentation.deals.map_deals.DealMarkerDialogView> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source and names the field in the
    // message. A layout missing any of these views therefore fails at bind time rather than later
    // through a null field.
    view = finder.findRequiredView(source, R.id.screen_deal_preview_image, "field 'mImageView'");
    // castView converts the found view to the field's declared type. A view of another type fails
    // here with the field named.
    target.mImageView = finder.castView(view, R.id.screen_deal_preview_image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_discount, "field 'mDiscount'");
    target.mDiscount = finder.castView(view, R.id.screen_deal_preview_discount, "field 'mDiscount'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.screen_deal_preview_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_distance, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.screen_deal_preview_distance, "field 'mDistance'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_in_store_only_text, "field 'mInStoreOnlyTextView'");
    target.mInStoreOnlyTextView = finder.castView(view, R.id.screen_deal_preview_in_store_only_text, "field 'mInStoreOnlyTextView'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_price_discount, "field 'mDiscountPrice'");
    target.mDiscountPrice = finder.castView(view, R.id.screen_deal_preview_price_discount, "field 'mDiscountPrice'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_expiration, "field 'mExpiration'");
    target.mExpiration = finder.castView(view, R.id.screen_deal_preview_expiration, "field 'mExpiration'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_real_price, "field 'mRegularPrice'");
    target.mRegularPrice = finder.castView(view, R.id.screen_deal_preview_real_price, "field 'mRegularPrice'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_business, "field 'mBusiness'");
    target.mBusiness = finder.castView(view, R.id.screen_deal_preview_business, "field 'mBusiness'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_quantity, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.screen_deal_preview_quantity, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_flavour, "field 'mFlavour'");
    target.mFlavour = finder.castView(view, R.id.screen_deal_preview_flavour, "field 'mFlavour'");
    // The pager is both a field and a click target, so the same found view gets the field and a
    // listener.
    view = finder.findRequiredView(source, R.id.deal_marker_pager, "field 'mPager' and method 'onMarkerClick'");
    target.mPager = finder.castView(view, R.id.deal_marker_pager, "field 'mPager'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMarkerClick();
        }
      });
    view = finder.findRequiredView(source, R.id.deal_marker_index, "field 'mIndex'");
    target.mIndex = finder.castView(view, R.id.deal_marker_index, "field 'mIndex'");
    // Previous and next forward to the view's handlers, which move the presenter's index and
    // re-run init.
    view = finder.findRequiredView(source, R.id.previous, "field 'mPrevious' and method 'onPreviousButtonClick'");
    target.mPrevious = finder.castView(view, R.id.previous, "field 'mPrevious'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPreviousButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'onNextButtonClick'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNextButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_deal_preview_line, "field 'mLine'");
    // mLine is declared as a plain View, so it is assigned without a cast.
    target.mLine = view;
    // The whole deal layout has no field, only a click handler, which opens the full deal view.
    view = finder.findRequiredView(source, R.id.screen_deal_view_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Clears every field set in bind. Listeners stay on the views themselves, and the deal layout
   * needs nothing here because it has no field.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mDiscount = null;
    target.mTitle = null;
    target.mDistance = null;
    target.mInStoreOnlyTextView = null;
    target.mDiscountPrice = null;
    target.mExpiration = null;
    target.mRegularPrice = null;
    target.mBusiness = null;
    target.mTotal = null;
    target.mFlavour = null;
    target.mPager = null;
    target.mIndex = null;
    target.mPrevious = null;
    target.mNext = null;
    target.mLine = null;
  }
}
