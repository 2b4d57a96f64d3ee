/*
 * Connects a TimePickerDialogView to its layout: bind looks up the picker and the two buttons,
 * stores them in the view's public fields and makes button clicks call the view's click methods.
 * unbind clears those fields again.
 */
package ca.gartetor.app.presentation.deals.new_deal.time_picker;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TimePickerDialogView$$ViewBinder<T extends ca.gartetor.app.presentation.deals.new_deal.time_picker.TimePickerDialogView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this view, putting the quoted description in the
    // message.
    view = finder.findRequiredView(source, 2131689707, "field 'mTimePicker'");
    target.mTimePicker = finder.castView(view, 2131689707, "field 'mTimePicker'");
    view = finder.findRequiredView(source, 2131689705, "field 'mCancelBtn' and method 'onCancelBtnClick'");
    target.mCancelBtn = finder.castView(view, 2131689705, "field 'mCancelBtn'");
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled, so
    // a fast double tap sends one cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onCancelBtnClick();
      }
    });
    view = finder.findRequiredView(source, 2131689706, "field 'mOkBtn' and method 'onOkBtnClick'");
    target.mOkBtn = finder.castView(view, 2131689706, "field 'mOkBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onOkBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTimePicker = null;
    target.mCancelBtn = null;
    target.mOkBtn = null;
  }
}
