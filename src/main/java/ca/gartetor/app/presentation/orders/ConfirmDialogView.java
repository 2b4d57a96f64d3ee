/*
 * Full-screen overlay that shows a deal's price, one row for each non-zero tax and the total, with
 * cancel and OK buttons that forward to ConfirmDialogPresenter. The constructor first injects the
 * presenter from the screen component found in the context, then inflates and binds the layout.
 * The presenter calls init once the tax lookup succeeds. Every touch is consumed, so nothing
 * beneath the dialog reacts while it is shown.
 */
package ca.gartetor.app.presentation.orders;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Tax;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.orders.stackable.ConfirmDialogStackableComponent;

import java.math.BigDecimal;

public class ConfirmDialogView extends PresentedFrameLayout<ConfirmDialogPresenter> {

    /**
     * The fully qualified class name serves as the result tag the presenter uses when the dialog
     * is cancelled or fails.
     */
    public static final String TAG = ConfirmDialogView.class.getName();

    @Bind(R.id.dialog_price) public TextView mPrice;
    @Bind(R.id.dialog_price_gst_row) public TableRow mGstRow;
    @Bind(R.id.dialog_price_gst_label) public TextView mPriceGSTLabel;
    @Bind(R.id.dialog_price_gst) public TextView mPriceGST;
    @Bind(R.id.dialog_price_pst_row) public TableRow mPstRow;
    @Bind(R.id.dialog_price_pst_label) public TextView mPricePSTLabel;
    @Bind(R.id.dialog_price_pst) public TextView mPricePST;
    @Bind(R.id.dialog_price_hst_row) public TableRow mHstRow;
    @Bind(R.id.dialog_price_hst_label) public TextView mPriceHSTLabel;
    @Bind(R.id.dialog_price_hst) public TextView mPriceHST;
    @Bind(R.id.dialog_price_total) public TextView mPriceTotal;
    @Bind(R.id.dialog_cancel_btn) public Button mCancelBtn;
    @Bind(R.id.dialog_ok_btn) public Button mOkBtn;

    public ConfirmDialogView(Context context) {
        super(context);

        ((ConfirmDialogStackableComponent) DaggerService.get(context)).inject(this);

        View inflatedView = inflate(context, R.layout.view_order_dialog, this);
        // inflate with this as root attaches the layout and returns this view itself, so the bind
        // targets this view's fields.
        ButterKnife.bind(inflatedView);

        setBackgroundColor(getResources().getColor(R.color.black_75));

        // The listener removes itself on the first layout change, so it fires at most once.
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                removeOnLayoutChangeListener(this);

            }
        });
    }

    public void init (Tax tax, BigDecimal price, BigDecimal gst, BigDecimal pst, BigDecimal hst, BigDecimal total) {

        // compareTo is used because equals also compares scale, and 0.00 would not equal
        // BigDecimal.ZERO.
        if (gst.compareTo(BigDecimal.ZERO) == 0) {
            mGstRow.setVisibility(GONE);
        } else {
            // The rate is shown as a whole percent rounded up: 0.05 becomes 5.00 and then 5.
            mPriceGSTLabel.setText(getResources().getString(
                    R.string.screen_confirm_dialog_gst,
                    BigDecimal.valueOf(tax.getGst()).multiply(BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_CEILING).toString())
            );
            // The amount already has scale 2 from the presenter, so 1.5 shows as $1.50.
            mPriceGST.setText(String.format("$%s", gst));
        }

        if (pst.compareTo(BigDecimal.ZERO) == 0) {
            mPstRow.setVisibility(GONE);
        } else {
            // The PST label keeps three decimals, so 0.09975 becomes 9.975 and 0.07 becomes 7.000.
            mPricePSTLabel.setText(getResources().getString(
                    R.string.screen_confirm_dialog_pst,
                    BigDecimal.valueOf(tax.getPst()).multiply(BigDecimal.valueOf(100)).setScale(3, BigDecimal.ROUND_CEILING).toString())
            );
            mPricePST.setText(String.format("$%s", pst));
        }

        if (hst.compareTo(BigDecimal.ZERO) == 0) {
            mHstRow.setVisibility(GONE);
        } else {
            // The HST label keeps two decimals rounded down, so 0.13 becomes 13.00.
            mPriceHSTLabel.setText(getResources().getString(
                    R.string.screen_confirm_dialog_hst,
                    BigDecimal.valueOf(tax.getHst()).multiply(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_FLOOR).toString())
            );
            mPriceHST.setText(String.format("$%s", hst));
        }

        mPrice.setText(String.format("$%s", price));
        mPriceTotal.setText(String.format("$%s", total));
    }

    /* Handle clicks */

    @OnClick(R.id.dialog_cancel_btn) public void onCancelButtonClick() {
        presenter.onCancelButtonClick();
    }

    @OnClick(R.id.dialog_ok_btn) public void onOkButtonClick() {
        presenter.onOkButtonClick();
    }

    @Override
    public String getViewName() {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch, so views under the overlay never receive it.
        return true;
    }
}
