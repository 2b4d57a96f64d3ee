/*
 * Binds the alert-dialog layout into PhotoPickerDialogView. bind looks up each required view by
 * id, casts it into the matching public field, and attaches debounced click listeners that call
 * the view's handlers. unbind clears all four fields.
 */
package ca.gartetor.app.presentation.custom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class PhotoPickerDialogView$$ViewBinder<T extends PhotoPickerDialogView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.dialog_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.dialog_message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.dialog_message, "field 'mMessage'");
    // The cancel-button id fills mGalleryBtn and calls onCancelButtonClick, which the view routes
    // to the gallery choice.
    view = finder.findRequiredView(source, R.id.dialog_cancel_btn, "field 'mGalleryBtn' and method 'onCancelButtonClick'");
    target.mGalleryBtn = finder.castView(view, R.id.dialog_cancel_btn, "field 'mGalleryBtn'");
    // ButterKnife's debouncing listener filters repeated rapid taps, so one tap sends a single
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCancelButtonClick();
      }
    });
    // Likewise, the ok-button id fills mCameraBtn, and a click on it ends in the camera choice.
    view = finder.findRequiredView(source, R.id.dialog_ok_btn, "field 'mCameraBtn' and method 'onOkButtonClick'");
    target.mCameraBtn = finder.castView(view, R.id.dialog_ok_btn, "field 'mCameraBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onOkButtonClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mMessage = null;
    target.mGalleryBtn = null;
    target.mCameraBtn = null;
  }
}
