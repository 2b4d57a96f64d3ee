/*
 * Connects the inflated settings layout to a SettingsView. Each view is looked up by its id: five
 * are stored in the view's fields, and nine get click listeners that call the matching handler
 * method on the target. The descriptive strings are used only to name the field or method in the
 * error raised when an id is missing from the layout. unbind clears the stored fields but leaves
 * the click listeners on the views.
 */
package ca.gartetor.app.presentation.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class SettingsView$$ViewBinder<T extends SettingsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so every listed id
    // must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.screen_settings_toolbar, "field 'mToolbar'");
    // castView converts the found View to the field's type, here Toolbar, and reports a mismatch
    // using the same description.
    target.mToolbar = finder.castView(view, R.id.screen_settings_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_settings_version, "field 'mVersionTextView'");
    target.mVersionTextView = finder.castView(view, R.id.screen_settings_version, "field 'mVersionTextView'");
    // Three rows are both stored in a field and given a listener, so the same view reference is
    // used for both steps.
    view = finder.findRequiredView(source, R.id.screen_settings_payment_information_consumer, "field 'mPaymentInfoConsumerTextView' and method 'onPaymentInformation'");
    target.mPaymentInfoConsumerTextView = finder.castView(view, R.id.screen_settings_payment_information_consumer, "field 'mPaymentInfoConsumerTextView'");
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself, so a quick
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPaymentInformation();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_settings_payment_information_retailer, "field 'mPaymentInfoRetailerTextView' and method 'onStripeInformation'");
    target.mPaymentInfoRetailerTextView = finder.castView(view, R.id.screen_settings_payment_information_retailer, "field 'mPaymentInfoRetailerTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStripeInformation();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_settings_business_information, "field 'mBusinessTextView' and method 'onBusinessInformation'");
    target.mBusinessTextView = finder.castView(view, R.id.screen_settings_business_information, "field 'mBusinessTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBusinessInformation();
      }
    });
    // Rows from here on get only a click listener and are not kept in any field of the target.
    view = finder.findRequiredView(source, R.id.screen_settings_personal_information, "method 'onPersonalInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPersonalInformation();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_settings_faq, "method 'onFaq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFaq();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_settings_contact_us, "method 'onContactUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContactUs();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_settings_terms_conditions, "method 'onTermsConditions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTermsConditions();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_settings_privacy_policy, "method 'onPrivacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPrivacyPolicy();
      }
    });
    // The logout button follows the same pattern, so its handler also runs at most once per
    // debounce window.
    view = finder.findRequiredView(source, R.id.screen_settings_logout_btn, "method 'onLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLogout();
      }
    });
  }

  /**
   * Only the five stored fields are nulled. The listeners set in bind still hold the target until
   * their views are released.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mVersionTextView = null;
    target.mPaymentInfoConsumerTextView = null;
    target.mPaymentInfoRetailerTextView = null;
    target.mBusinessTextView = null;
  }
}
