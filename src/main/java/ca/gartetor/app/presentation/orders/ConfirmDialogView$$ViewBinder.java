/*
 * Connects ConfirmDialogView's price table and buttons to the views in its layout by id. It also
 * routes clicks on the cancel and OK buttons to the view's handler methods, and unbind clears the
 * same fields. Every lookup is required, so a layout missing any of these ids fails at bind time
 * instead of leaving a null field.
 */
package ca.gartetor.app.presentation.orders;

import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class ConfirmDialogView$$ViewBinder<T extends ca.gartetor.app.presentation.orders.ConfirmDialogView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in the error; castView likewise reports a view of the wrong type.
    view = finder.findRequiredView(source, R.id.dialog_price, "field 'mPrice'");
    target.mPrice = (TextView) finder.castView(view, R.id.dialog_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.dialog_price_gst_row, "field 'mGstRow'");
    target.mGstRow = (TableRow) finder.castView(view, R.id.dialog_price_gst_row, "field 'mGstRow'");
    view = finder.findRequiredView(source, R.id.dialog_price_gst_label, "field 'mPriceGSTLabel'");
    target.mPriceGSTLabel = (TextView) finder.castView(view, R.id.dialog_price_gst_label, "field 'mPriceGSTLabel'");
    view = finder.findRequiredView(source, R.id.dialog_price_gst, "field 'mPriceGST'");
    target.mPriceGST = (TextView) finder.castView(view, R.id.dialog_price_gst, "field 'mPriceGST'");
    view = finder.findRequiredView(source, R.id.dialog_price_pst_row, "field 'mPstRow'");
    target.mPstRow = (TableRow) finder.castView(view, R.id.dialog_price_pst_row, "field 'mPstRow'");
    view = finder.findRequiredView(source, R.id.dialog_price_pst_label, "field 'mPricePSTLabel'");
    target.mPricePSTLabel = (TextView) finder.castView(view, R.id.dialog_price_pst_label, "field 'mPricePSTLabel'");
    view = finder.findRequiredView(source, R.id.dialog_price_pst, "field 'mPricePST'");
    target.mPricePST = (TextView) finder.castView(view, R.id.dialog_price_pst, "field 'mPricePST'");
    view = finder.findRequiredView(source, R.id.dialog_price_hst_row, "field 'mHstRow'");
    target.mHstRow = (TableRow) finder.castView(view, R.id.dialog_price_hst_row, "field 'mHstRow'");
    view = finder.findRequiredView(source, R.id.dialog_price_hst_label, "field 'mPriceHSTLabel'");
    target.mPriceHSTLabel = (TextView) finder.castView(view, R.id.dialog_price_hst_label, "field 'mPriceHSTLabel'");
    view = finder.findRequiredView(source, R.id.dialog_price_hst, "field 'mPriceHST'");
    target.mPriceHST = (TextView) finder.castView(view, R.id.dialog_price_hst, "field 'mPriceHST'");
    view = finder.findRequiredView(source, R.id.dialog_price_total, "field 'mPriceTotal'");
    target.mPriceTotal = (TextView) finder.castView(view, R.id.dialog_price_total, "field 'mPriceTotal'");
    // The same view is both stored in the field and given the click listener, so the description
    // mentions the field and the method.
    view = finder.findRequiredView(source, R.id.dialog_cancel_btn, "field 'mCancelBtn' and method 'onCancelButtonClick'");
    target.mCancelBtn = (Button) finder.castView(view, R.id.dialog_cancel_btn, "field 'mCancelBtn'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCancelButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_ok_btn, "field 'mOkBtn' and method 'onOkButtonClick'");
    target.mOkBtn = (Button) finder.castView(view, R.id.dialog_ok_btn, "field 'mOkBtn'");
    // Debouncing matters here because each OK click starts a consumer lookup and shows the loading
    // view.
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
    // Nulling every bound field releases the view references once the target is unbound; using any
    // of them after this throws NullPointerException.
    target.mPrice = null;
    target.mGstRow = null;
    target.mPriceGSTLabel = null;
    target.mPriceGST = null;
    target.mPstRow = null;
    target.mPricePSTLabel = null;
    target.mPricePST = null;
    target.mHstRow = null;
    target.mPriceHSTLabel = null;
    target.mPriceHST = null;
    target.mPriceTotal = null;
    target.mCancelBtn = null;
    target.mOkBtn = null;
  }
}
