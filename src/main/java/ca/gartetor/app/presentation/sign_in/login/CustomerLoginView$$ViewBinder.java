/*
 * Connects CustomerLoginView to its inflated layout: it finds the two text fields and assigns them
 * to the view's public fields, then attaches click listeners that call the view's six button
 * handlers. Each lookup is required, so a layout without one of these ids fails in bind with the
 * quoted field or method description. unbind clears only the two fields.
 */
package ca.gartetor.app.presentation.sign_in.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class CustomerLoginView$$ViewBinder<T extends ca.gartetor.app.presentation.sign_in.login.CustomerLoginView> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the inflated view passed to ButterKnife.bind; every id is looked up inside it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.screen_login_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.screen_login_name, "field 'mUserName'");

    view = finder.findRequiredView(source, R.id.screen_login_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.screen_login_password, "field 'mPassword'");

    view = finder.findRequiredView(source, R.id.screen_login_button, "method 'onClickLogin'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not start two logins.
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

    view = finder.findRequiredView(source, R.id.facebook_login_button, "method 'onFacebookLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFacebookLoginClick();
      }
    });

    view = finder.findRequiredView(source, R.id.twitter_login_button, "method 'onTwitterLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onTwitterLoginClick();
      }
    });

    view = finder.findRequiredView(source, R.id.screen_login_sign_up_btn, "method 'onSignupClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onSignupClick();
      }
    });

    view = finder.findRequiredView(source, R.id.screen_login_tutorial_btn, "method 'onTutorialClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onTutorialClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mUserName = null;
    target.mPassword = null;
  }
}
