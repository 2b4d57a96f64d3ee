/*
 * Finds the dialog's title, message and two button views in the given source, casts them into the
 * target's public fields, and wires each button's click to the matching target method through a
 * debouncing listener; unbind clears the four fields.
 */
package ca.gartetor.app.presentation.custom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class AlertDialogView$$ViewBinder<T extends ca.gartetor.app.presentation.custom.AlertDialogView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so each of these
    // ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.dialog_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.dialog_message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.dialog_message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.dialog_cancel_btn, "field 'mCancelBtn' and method 'onCancelButtonClick'");
    target.mCancelBtn = finder.castView(view, R.id.dialog_cancel_btn, "field 'mCancelBtn'");
    // The listener goes on the found view itself and calls the target's method, which forwards the
    // click to its presenter.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCancelButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_ok_btn, "field 'mOkBtn' and method 'onOkButtonClick'");
    target.mOkBtn = finder.castView(view, R.id.dialog_ok_btn, "field 'mOkBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOkButtonClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mMessage = null;
    target.mCancelBtn = null;
    target.mOkBtn = null;
  }
}
