/*
 * Connects a PaymentInformationView to its inflated layout. bind looks up each id in source
 * through the finder, casts the view to the field's declared type and assigns it, then attaches
 * click listeners that call the view's onScanCard and onSave methods. unbind undoes only the field
 * assignments.
 */
package ca.gartetor.app.presentation.settings.personal_information;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

/**
 * Binds the toolbar, the card on file and the four card fields, and wires the scan and save
 * buttons. Every lookup is required, so a missing id throws during bind.
 */
public class PaymentInformationView$$ViewBinder<T extends PaymentInformationView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. The quoted string names the target member, so an error
    // from findRequiredView or castView says which field or method lacked its view.
    View view;
    view = finder.findRequiredView(source, R.id.screen_settings_payment_information_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_settings_payment_information_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_settings_payment_information_current_card, "field 'mCurrentCardTextView'");
    target.mCurrentCardTextView = finder.castView(view, R.id.screen_settings_payment_information_current_card, "field 'mCurrentCardTextView'");
    view = finder.findRequiredView(source, R.id.screen_settings_payment_information_card_number, "field 'mCardNumber'");
    target.mCardNumber = finder.castView(view, R.id.screen_settings_payment_information_card_number, "field 'mCardNumber'");
    view = finder.findRequiredView(source, R.id.screen_settings_payment_information_expiry_month, "field 'mExpiryMonth'");
    target.mExpiryMonth = finder.castView(view, R.id.screen_settings_payment_information_expiry_month, "field 'mExpiryMonth'");
    view = finder.findRequiredView(source, R.id.screen_settings_payment_information_expiry_year, "field 'mExpiryYear'");
    target.mExpiryYear = finder.castView(view, R.id.screen_settings_payment_information_expiry_year, "field 'mExpiryYear'");
    view = finder.findRequiredView(source, R.id.screen_settings_payment_information_cvv, "field 'mCvv'");
    target.mCvv = finder.castView(view, R.id.screen_settings_payment_information_cvv, "field 'mCvv'");
    view = finder.findRequiredView(source, R.id.screen_settings_payment_information_scan_btn, "method 'onScanCard'");
    // DebouncingOnClickListener ignores a click that arrives before its re-enable from the
    // previous click has run on the main thread. A quick double tap therefore starts the card
    // scanner or validation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCard();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_settings_payment_information_save_btn, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  /**
   * Only the six fields are cleared. The click listeners set in bind are not fields of the target,
   * so they stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mCurrentCardTextView = null;
    target.mCardNumber = null;
    target.mExpiryMonth = null;
    target.mExpiryYear = null;
    target.mCvv = null;
  }
}
