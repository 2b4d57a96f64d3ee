/*
 * ButterKnife binder for StripeConnectView: bind finds each required view in the source and casts
 * it into the target's toolbar or web view field, and unbind clears both fields.
 */
package ca.gartetor.app.presentation.sign_up;

import android.view.View;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

/**
 * Binds the toolbar and the web view of StripeConnectView. A missing id throws, and the message
 * names the field.
 */
public class StripeConnectView$$ViewBinder<T extends ca.gartetor.app.presentation.sign_up.StripeConnectView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_signup_stripe_connect_toolbar, "field 'mToolbar'");
    // The same id and description as the lookup are passed, so a failure names the same field.
    target.mToolbar = finder.castView(view, R.id.screen_signup_stripe_connect_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_signup_stripe_connect_web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.screen_signup_stripe_connect_web_view, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the view references once the binding ends.
    target.mToolbar = null;
    target.mWebView = null;
  }
}
