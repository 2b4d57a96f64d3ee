/*
 * Binds the welcome screen's three views to the target's public fields and wires its two buttons
 * to the target's login handlers. bind must run after the layout is inflated into the source, and
 * unbind releases the field references.
 */
package ca.gartetor.app.presentation.sign_in.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class WelcomeLoginView$$ViewBinder<T extends ca.gartetor.app.presentation.sign_in.login.WelcomeLoginView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure; castView then checks that the view has the declared widget type.
    view = (View) finder.findRequiredView(source, R.id.screen_welcome_blurred_view, "field 'mBlurredView'");
    target.mBlurredView = (ImageView) finder.castView(view, R.id.screen_welcome_blurred_view, "field 'mBlurredView'");
    view = (View) finder.findRequiredView(source, R.id.screen_welcome_main_layout, "field 'mMainLayout'");
    target.mMainLayout = (LinearLayout) finder.castView(view, R.id.screen_welcome_main_layout, "field 'mMainLayout'");
    view = (View) finder.findRequiredView(source, R.id.screen_welcome_main_logo, "field 'mSplashLogo'");
    target.mSplashLogo = (ImageView) finder.castView(view, R.id.screen_welcome_main_logo, "field 'mSplashLogo'");
    view = (View) finder.findRequiredView(source, R.id.screen_welcome_consumer_btn, "method 'onClickViewConsumerLogin'");
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewConsumerLogin();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.screen_welcome_partner_btn, "method 'onClickViewPartnerLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewPartnerLogin();
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mBlurredView = null;
    target.mMainLayout = null;
    target.mSplashLogo = null;
  }
}
