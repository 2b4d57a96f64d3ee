/*
 * Shows the welcome screen, which holds a blurred backdrop, a logo and a layout with consumer and
 * partner login buttons. Construction gets the presenter from the scope's component, inflates and
 * binds the views, and waits for the first layout pass. That pass measures how far the logo must
 * travel, then asks the presenter to validate the login. A 1.5 second timer then plays the intro:
 * the logo slides up, the backdrop fades out, and the button layout fades in. The button clicks
 * are passed on to the presenter.
 */
package ca.gartetor.app.presentation.sign_in.login;

import android.animation.Animator;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.sign_in.login.stackable.WelcomeLoginStackableComponent;

public class WelcomeLoginView extends PresentedFrameLayout<WelcomeLoginPresenter> {
  @Bind(R.id.screen_welcome_blurred_view) public ImageView mBlurredView;
  @Bind(R.id.screen_welcome_main_layout) public LinearLayout mMainLayout;
  @Bind(R.id.screen_welcome_main_logo) public ImageView mSplashLogo;

  /**
   * This stays 0 until the first layout pass sets it, so an intro that starts before that pass
   * does not move the logo.
   */
  private int mAnimationDistance;

  public WelcomeLoginView(final Context context) {
    super(context);
    ((WelcomeLoginStackableComponent) DaggerService.get(context)).inject(this);

    // Inflating with this view as the root returns the view itself, so the bind call fills the
    // fields on this view.
    final View inflated = View.inflate(context, R.layout.screen_welcome, this);
    ButterKnife.bind(inflated);

    setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    ViewTreeObserver vto = getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        // The listener removes itself first so the distance is measured and validateLogin is
        // called once, not on every later layout.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // This is half the view height minus the top edge margin minus the logo height. For
        // example, with a height of 1920, a margin of 48 and a logo of 300, the result is 960 − 48
        // − 300 = 612, and the logo moves up by 612 pixels.
        mAnimationDistance = (getHeight() / 2) - (int) getContext().getResources().getDimension(R.dimen.screen_edge_top_bottom) - mSplashLogo.getHeight();
        // This runs only after the view is measured, so the presenter acts on a screen that is
        // already laid out.
        presenter.validateLogin();
      }
    });

    // Start the intro animation after 1.5 seconds
    CountDownTimer timer = new CountDownTimer(1500,1500) {
      @Override
      public void onTick(long millisUntilFinished) {}

      @Override
      public void onFinish() {
        // onFinish runs once, since the tick interval equals the whole duration.
        displayAnimation();
      }
    };

    timer.start();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  /**
   * Returns the constant name "welcome", which the base presenter layout can use to identify this
   * screen.
   */
  @Override public String getViewName() {
    return "welcome";
  }

  /**
   * The logo rises over 2000 ms while the backdrop fades over 1500 ms. Only after the fade ends
   * does the button layout fade in to full opacity, which gives the steps a fixed order.
   */
  public void displayAnimation() {
    mSplashLogo.animate().translationY(-mAnimationDistance).setDuration(2000).setInterpolator(new AccelerateDecelerateInterpolator());
    mBlurredView.animate().setDuration(1500).alpha(0f).setListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
      }

      @Override public void onAnimationEnd(Animator animation) {
        mMainLayout.animate().alpha(1f);
      }

      @Override public void onAnimationCancel(Animator animation) {
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  /**
   * The view binder wires this method to the consumer button, with repeated clicks debounced.
   */
  @OnClick(R.id.screen_welcome_consumer_btn) public void onClickViewConsumerLogin() {
    presenter.consumerLogin();
  }

  @OnClick(R.id.screen_welcome_partner_btn) public void onClickViewPartnerLogin() {
    presenter.partnerLogin();
  }

}
