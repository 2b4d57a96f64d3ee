/*
 * Shows the payment choice screen: a blurred background and two buttons, later and now, that ask
 * the presenter to defer Stripe setup or to connect it.
 */
package ca.gartetor.app.presentation.sign_up;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.sign_up.stackable.PaymentStackableComponent;

import com.fivehundredpx.android.blur.BlurringView;

public class PaymentView extends PresentedFrameLayout<PaymentPresenter> {

  @Bind(R.id.screen_sign_up_payment_blurring_view) public BlurringView mBlurringView;
  @Bind(R.id.screen_signup_payment_blurred_view) public View mBlurredView;

  public PaymentView(Context context) {
    super(context);
    setLayerType(LAYER_TYPE_SOFTWARE, null);
    ((PaymentStackableComponent) DaggerService.get(context)).inject(this);
    View v = View.inflate(context, R.layout.screen_signup_payment, this);
    ButterKnife.bind(v);
    setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

    // Tells the blurring view which view to draw blurred; both come from the layout just inflated
    // and bound, so this must follow ButterKnife.bind.
    mBlurringView.setBlurredView(mBlurredView);
  }

  /**
   * Adds nothing to the inherited attach handling.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public String getViewName() {
    return "signup_stripe";
  }

  @OnClick(R.id.screen_signup_payment_btn_later) public void onClickLater() {
    presenter.createDeferredStripeAccount();
  }
  @OnClick(R.id.screen_signup_payment_btn_now) public void onClickNow() {
    presenter.connectStripe();
  }
}
