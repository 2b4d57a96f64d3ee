/*
 * Binds a PersonalInformationView to its inflated layout. bind looks up each required child by id,
 * casts it into the matching field of the target, and attaches debounced click listeners that
 * forward to the target's three action methods. unbind clears only the six view fields, and the
 * click listeners stay on the views. The target's fields must be non-private because this class
 * writes them directly.
 */
package ca.gartetor.app.presentation.settings.personal_information;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalInformationView$$ViewBinder<T extends PersonalInformationView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws if source lacks the id, and the quoted field or method
    // description goes into the message. A layout missing any of these ids therefore fails at bind
    // time rather than on first use.
    view = finder.findRequiredView(source, ca.gartetor.app.R.id.screen_settings_personal_information_toolbar, "field 'mToolbar'");
    // castView checks the found view against the field's declared type, so a layout widget of the
    // wrong class also fails here with the same description.
    target.mToolbar = finder.castView(view, ca.gartetor.app.R.id.screen_settings_personal_information_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, ca.gartetor.app.R.id.screen_settings_personal_information_email, "field 'mEmailTextView'");
    target.mEmailTextView = finder.castView(view, ca.gartetor.app.R.id.screen_settings_personal_information_email, "field 'mEmailTextView'");
    view = finder.findRequiredView(source, ca.gartetor.app.R.id.screen_settings_personal_information_first_name, "field 'mFirstName'");
    target.mFirstName = finder.castView(view, ca.gartetor.app.R.id.screen_settings_personal_information_first_name, "field 'mFirstName'");
    view = finder.findRequiredView(source, ca.gartetor.app.R.id.screen_settings_personal_information_last_name, "field 'mLastName'");
    target.mLastName = finder.castView(view, ca.gartetor.app.R.id.screen_settings_personal_information_last_name, "field 'mLastName'");
    view = finder.findRequiredView(source, ca.gartetor.app.R.id.screen_settings_personal_information_phone, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, ca.gartetor.app.R.id.screen_settings_personal_information_phone, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, ca.gartetor.app.R.id.screen_settings_personal_information_please_contact, "field 'mPleaseContactTextView'");
    target.mPleaseContactTextView = finder.castView(view, ca.gartetor.app.R.id.screen_settings_personal_information_please_contact, "field 'mPleaseContactTextView'");
    view = finder.findRequiredView(source, ca.gartetor.app.R.id.screen_settings_personal_information_update_password, "method 'onUpdatePassword'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been processed, so a quick double tap calls onUpdatePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onUpdatePassword();
      }
    });
    view = finder.findRequiredView(source, ca.gartetor.app.R.id.screen_settings_personal_information_contact_email, "method 'onContactEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onContactEmail();
      }
    });
    // The update button only starts validation. Saving continues from the view's
    // onValidationSucceeded.
    view = finder.findRequiredView(source, ca.gartetor.app.R.id.screen_settings_personal_information_update_btn, "method 'onUpdateInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onUpdateInformation();
      }
    });
  }

  /**
   * Nulls the bound views so the target stops holding them once unbound.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mEmailTextView = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mPhoneNumber = null;
    target.mPleaseContactTextView = null;
  }
}
