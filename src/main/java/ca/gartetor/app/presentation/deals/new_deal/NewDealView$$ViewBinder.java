/*
 * Connects a NewDealView to the views of its inflated layout. bind looks up each view by resource
 * id, stores it in the matching field of the target, and attaches click listeners that forward
 * taps to the target's handler methods. unbind clears the stored fields again. bind needs the
 * layout to be present under source, because every lookup is required. unbind undoes only the
 * field assignments, not the listeners.
 */
package ca.gartetor.app.presentation.deals.new_deal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

/**
 * The type parameter lets one binder fill the fields of NewDealView or any subclass. The fields
 * are assigned directly, so they must be visible from this package, which the protected fields in
 * the same package are.
 */
public class NewDealView$$ViewBinder<T extends ca.gartetor.app.presentation.deals.new_deal.NewDealView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through findRequiredView, which fails when the id is absent under source, and
   * then through castView, which converts it to the field's declared type. The quoted description
   * names the field or method, so a failure points at the right binding. view is a temporary
   * reused for every lookup, so each listener is attached right after its own lookup and before
   * the next one overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_new_deal_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_new_deal_toolbar, "field 'mToolbar'");
    // The image view is both stored and made clickable. A DebouncingOnClickListener forwards taps
    // and drops further clicks until the main thread has run the re-enable it posts, so a quick
    // double tap is handled once.
    view = finder.findRequiredView(source, R.id.screen_new_deal_image, "field 'mImageView' and method 'onPickImage'");
    target.mImageView = finder.castView(view, R.id.screen_new_deal_image, "field 'mImageView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view passed as p0 is ignored, because the handler on the target takes no
          // arguments.
          target.onPickImage();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_new_deal_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.screen_new_deal_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.screen_new_deal_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_sweet_flavour, "field 'mSweetFlavour'");
    target.mSweetFlavour = finder.castView(view, R.id.screen_new_deal_sweet_flavour, "field 'mSweetFlavour'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_savoury_flavour, "field 'mSavouryFlavour'");
    target.mSavouryFlavour = finder.castView(view, R.id.screen_new_deal_savoury_flavour, "field 'mSavouryFlavour'");
    // The minus and plus buttons are stored and wired the same way. The method names here must
    // match the target's methods exactly, including their casing.
    view = finder.findRequiredView(source, R.id.screen_new_deal_minus_button, "field 'mMinusButton' and method 'onMinusCLick'");
    target.mMinusButton = finder.castView(view, R.id.screen_new_deal_minus_button, "field 'mMinusButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onMinusCLick();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_new_deal_plus_button, "field 'mPlusButton' and method 'onPlusCLick'");
    target.mPlusButton = finder.castView(view, R.id.screen_new_deal_plus_button, "field 'mPlusButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onPlusCLick();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_new_deal_quantity, "field 'mQuantity'");
    target.mQuantity = finder.castView(view, R.id.screen_new_deal_quantity, "field 'mQuantity'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_flavour, "field 'mFlavour'");
    target.mFlavour = finder.castView(view, R.id.screen_new_deal_flavour, "field 'mFlavour'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_regular_price_dollar_sign, "field 'mRegularPriceDollarSign'");
    target.mRegularPriceDollarSign = finder.castView(view, R.id.screen_new_deal_regular_price_dollar_sign, "field 'mRegularPriceDollarSign'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_regular_price, "field 'mRegularPrice'");
    target.mRegularPrice = finder.castView(view, R.id.screen_new_deal_regular_price, "field 'mRegularPrice'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_discount_price_dollar_sign, "field 'mDiscountPriceDollarSign'");
    target.mDiscountPriceDollarSign = finder.castView(view, R.id.screen_new_deal_discount_price_dollar_sign, "field 'mDiscountPriceDollarSign'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_discount_price, "field 'mDiscountPrice'");
    target.mDiscountPrice = finder.castView(view, R.id.screen_new_deal_discount_price, "field 'mDiscountPrice'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_discount, "field 'mDiscount'");
    target.mDiscount = finder.castView(view, R.id.screen_new_deal_discount, "field 'mDiscount'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_discount_seekbar, "field 'mDiscountSeekBar'");
    target.mDiscountSeekBar = finder.castView(view, R.id.screen_new_deal_discount_seekbar, "field 'mDiscountSeekBar'");
    // The end-time and start-time buttons are stored and also wired to their picker handlers in
    // the same way.
    view = finder.findRequiredView(source, R.id.screen_new_deal_end_button, "field 'mEndTime' and method 'onPickEndTimeClick'");
    target.mEndTime = finder.castView(view, R.id.screen_new_deal_end_button, "field 'mEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onPickEndTimeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_new_deal_start_button, "field 'mStartTime' and method 'onPickStartTimeClick'");
    target.mStartTime = finder.castView(view, R.id.screen_new_deal_start_button, "field 'mStartTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onPickStartTimeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_new_deal_dates_text, "field 'mDates'");
    target.mDates = finder.castView(view, R.id.screen_new_deal_dates_text, "field 'mDates'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_taxable_switch, "field 'mTaxableSwitch'");
    target.mTaxableSwitch = finder.castView(view, R.id.screen_new_deal_taxable_switch, "field 'mTaxableSwitch'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_category_grid, "field 'mCategoryGridView'");
    target.mCategoryGridView = finder.castView(view, R.id.screen_new_deal_category_grid, "field 'mCategoryGridView'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_taxable_layout, "field 'mTaxableLinearLayout'");
    target.mTaxableLinearLayout = finder.castView(view, R.id.screen_new_deal_taxable_layout, "field 'mTaxableLinearLayout'");
    view = finder.findRequiredView(source, R.id.screen_new_deal_quantity_layout, "field 'mQuantityLinearLayout'");
    target.mQuantityLinearLayout = finder.castView(view, R.id.screen_new_deal_quantity_layout, "field 'mQuantityLinearLayout'");
    // The divider lines are declared as plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.screen_new_deal_taxable_divider_line, "field 'mTaxableDividerLine'");
    target.mTaxableDividerLine = view;
    view = finder.findRequiredView(source, R.id.screen_new_deal_quantity_divider_line, "field 'mQuantityDividerLine'");
    target.mQuantityDividerLine = view;
    // The preview view is only wired to onPreview and never stored. That is why its description
    // names a method but no field, and why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.screen_new_deal_preview, "method 'onPreview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onPreview();
        }
      });
    // The dates row is likewise only wired, here to onPicbusinessNameLabelkDatesClick, and is not
    // kept in a field.
    view = finder.findRequiredView(source, R.id.screen_new_deal_dates, "method 'onPicbusinessNameLabelkDatesClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onPicbusinessNameLabelkDatesClick();
        }
      });
  }

  /**
   * Nulls every field that bind assigned, so the target stops holding references to the views. The
   * listeners attached in bind stay on the views. The preview and dates views need no clearing
   * because they were never stored.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mImageView = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mSweetFlavour = null;
    target.mSavouryFlavour = null;
    target.mMinusButton = null;
    target.mPlusButton = null;
    target.mQuantity = null;
    target.mFlavour = null;
    target.mRegularPriceDollarSign = null;
    target.mRegularPrice = null;
    target.mDiscountPriceDollarSign = null;
    target.mDiscountPrice = null;
    target.mDiscount = null;
    target.mDiscountSeekBar = null;
    target.mEndTime = null;
    target.mStartTime = null;
    target.mDates = null;
    target.mTaxableSwitch = null;
    target.mCategoryGridView = null;
    target.mTaxableLinearLayout = null;
    target.mQuantityLinearLayout = null;
    target.mTaxableDividerLine = null;
    target.mQuantityDividerLine = null;
  }
}
