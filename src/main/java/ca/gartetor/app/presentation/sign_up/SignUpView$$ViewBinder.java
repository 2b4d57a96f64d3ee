/*
 * Connects a SignUpView to the views of its inflated layout. bind looks up each required id, casts
 * it to the field's type, stores it on the target and attaches the next button's click handler;
 * unbind clears the same fields. The description strings name the field or method, so a missing or
 * wrongly typed view is reported by name.
 */
package ca.gartetor.app.presentation.sign_up;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

// Generated code from Butter Knife. Do not modify!
public class SignUpView$$ViewBinder<T extends ca.gartetor.app.presentation.sign_up.SignUpView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from source, so the layout must contain
   * all twelve ids; castView then checks the view against the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_sign_up_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_sign_up_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_sign_up_first_name, "field 'mFirstName'");
    target.mFirstName = finder.castView(view, R.id.screen_sign_up_first_name, "field 'mFirstName'");
    view = finder.findRequiredView(source, R.id.screen_sign_up_last_name, "field 'mLastName'");
    target.mLastName = finder.castView(view, R.id.screen_sign_up_last_name, "field 'mLastName'");
    view = finder.findRequiredView(source, R.id.screen_sign_up_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.screen_sign_up_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.screen_sign_up_phone_text, "field 'mPhoneNumberText'");
    target.mPhoneNumberText = finder.castView(view, R.id.screen_sign_up_phone_text, "field 'mPhoneNumberText'");
    view = finder.findRequiredView(source, R.id.screen_sign_up_phone_number, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.screen_sign_up_phone_number, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.screen_sign_up_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.screen_sign_up_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.screen_sign_up_confirm_password, "field 'mConfirmPassword'");
    target.mConfirmPassword = finder.castView(view, R.id.screen_sign_up_confirm_password, "field 'mConfirmPassword'");
    view = finder.findRequiredView(source, R.id.screen_sign_up_occupation_rg, "field 'mOccupationRadioGroup'");
    target.mOccupationRadioGroup = finder.castView(view, R.id.screen_sign_up_occupation_rg, "field 'mOccupationRadioGroup'");
    view = finder.findRequiredView(source, R.id.screen_sign_up_term, "field 'mTerm'");
    target.mTerm = finder.castView(view, R.id.screen_sign_up_term, "field 'mTerm'");
    view = finder.findRequiredView(source, R.id.screen_sign_up_privacy, "field 'mPrivacy'");
    target.mPrivacy = finder.castView(view, R.id.screen_sign_up_privacy, "field 'mPrivacy'");
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.screen_sign_up_next, "field 'mNextButton' and method 'onClickSignup'");
    target.mNextButton = finder.castView(view, R.id.screen_sign_up_next, "field 'mNextButton'");
    // Butter Knife's debouncing listener drops further clicks posted in the same frame, so a quick
    // double tap triggers only one validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSignup();
      }
    });
  }

  /**
   * Sets all twelve bound fields back to null, so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mEmail = null;
    target.mPhoneNumberText = null;
    target.mPhoneNumber = null;
    target.mPassword = null;
    target.mConfirmPassword = null;
    target.mOccupationRadioGroup = null;
    target.mTerm = null;
    target.mPrivacy = null;
    target.mNextButton = null;
  }
}
