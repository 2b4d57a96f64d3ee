/*
 * Connects PaymentView's blurring view and the view it blurs to their layout ids, and wires the
 * later and now buttons to onClickLater and onClickNow; unbind clears the two fields.
 */
package ca.gartetor.app.presentation.sign_up;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class PaymentView$$ViewBinder<T extends ca.gartetor.app.presentation.sign_up.PaymentView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_sign_up_payment_blurring_view, "field 'mBlurringView'");
    target.mBlurringView = finder.castView(view, R.id.screen_sign_up_payment_blurring_view, "field 'mBlurringView'");
    view = finder.findRequiredView(source, R.id.screen_signup_payment_blurred_view, "field 'mBlurredView'");
    // The field is a plain View, so no cast is needed.
    target.mBlurredView = view;
    view = finder.findRequiredView(source, R.id.screen_signup_payment_btn_later, "method 'onClickLater'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLater();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_signup_payment_btn_now, "method 'onClickNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNow();
      }
    });
  }

  /**
   * The button listeners set in bind stay on their views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mBlurringView = null;
    target.mBlurredView = null;
  }
}
