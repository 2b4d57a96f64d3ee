/*
 * Butter Knife view binder for ConfirmBusinessView. bind finds each required view by id in the
 * source, casts it to the field type and assigns it to the target. It then attaches debounced
 * click listeners that call onClickUploadLogo and onClickSignUp on the target. unbind sets every
 * bound field back to null, so the view must not touch those fields after unbinding.
 */
package ca.gartetor.app.presentation.sign_up;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class ConfirmBusinessView$$ViewBinder<T extends ConfirmBusinessView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the id is missing from the inflated layout; the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.screen_signup_confirm_business_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.<Toolbar>castView(view, R.id.screen_signup_confirm_business_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_signup_confirm_business_name, "field 'mName'");
    target.mName = finder.<EditText>castView(view, R.id.screen_signup_confirm_business_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.screen_signup_confirm_business_address, "field 'mAddress'");
    target.mAddress = finder.<EditText>castView(view, R.id.screen_signup_confirm_business_address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.screen_signup_confirm_business_logo, "field 'mLogo'");
    target.mLogo = finder.<ImageView>castView(view, R.id.screen_signup_confirm_business_logo, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.screen_signup_confirm_business_upload_logo_text, "field 'mLogoTextView'");
    target.mLogoTextView = finder.<TextView>castView(view, R.id.screen_signup_confirm_business_upload_logo_text, "field 'mLogoTextView'");
    view = finder.findRequiredView(source, R.id.screen_signup_confirm_business_upload_logo, "field 'mLogoLayout' and method 'onClickUploadLogo'");
    target.mLogoLayout = finder.<LinearLayout>castView(view, R.id.screen_signup_confirm_business_upload_logo, "field 'mLogoLayout'");
    // Debouncing drops repeated taps that arrive in quick succession, so one quick double tap does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUploadLogo();
      }
    });
    // The sign-up button has no field; only its click listener is bound, so it does not appear in
    // unbind.
    view = finder.findRequiredView(source, R.id.screen_signup_confirm_business_sign_up, "method 'onClickSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSignUp();
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mName = null;
    target.mAddress = null;
    target.mLogo = null;
    target.mLogoTextView = null;
    target.mLogoLayout = null;
  }
}
