/*
 * Wires `RetailerLoginView` to its inflated layout. `bind` looks up the main layout and the two
 * text fields by id and assigns them to the view's public fields. It attaches
 * `DebouncingOnClickListener`s to the login, forgot-password and sign-up buttons, which forward to
 * the matching `onClick…` methods. `findRequiredView` fails when an id is absent from the layout,
 * so the layout must define all six. `unbind` clears only the three field references.
 */
package ca.gartetor.app.presentation.sign_in.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class RetailerLoginView$$ViewBinder<T extends RetailerLoginView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_login_main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.screen_login_main_layout, "field 'mMainLayout'");
    view = finder.findRequiredView(source, R.id.screen_login_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.screen_login_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.screen_login_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.screen_login_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.screen_login_button, "method 'onClickLogin'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two
    // validations and logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_login_forgot_password, "method 'onClickForgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickForgotPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_login_sign_up_btn, "method 'onClickSignup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickSignup();
      }
    });
  }

  /**
   * Button listeners are not removed here; only the field references are nulled so the views can
   * be released.
   */
  @Override
  public void unbind(T target) {
    target.mMainLayout = null;
    target.mUserName = null;
    target.mPassword = null;
  }
}
