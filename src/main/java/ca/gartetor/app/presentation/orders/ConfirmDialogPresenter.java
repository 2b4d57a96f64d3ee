/*
 * Drives the order confirmation dialog. On load it fetches the tax rates for the deal business's
 * province, then computes the price, each tax amount and the total, and hands them to the view. On
 * OK it looks up the current consumer. If no card is stored, it opens the payment information
 * screen above the dialog; otherwise it closes the dialog with code 1, carrying the deal and
 * quantity. Cancel, a failed tax lookup and a failed consumer lookup all close the dialog with -1.
 */
package ca.gartetor.app.presentation.orders;

import android.os.Bundle;

import architect.ReceivesResult;

import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.Consumer;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.Tax;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.deal_view.DealViewView;
import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationView;
import ca.gartetor.app.presentation.settings.personal_information.stackable.PaymentInformationStackable;

import com.parse.GetCallback;
import com.parse.ParseException;

import java.math.BigDecimal;

public class ConfirmDialogPresenter extends AbstractPresenter<ConfirmDialogView> implements ReceivesResult<Result> {

    private final TaxManager mTaxManager;
    private UserManager mUserManager;
    private Deal mDeal;
    /**
     * Number of units ordered; it multiplies the unit discount price and is passed onward in the
     * OK result bundle.
     */
    private int mQuantity;

    public ConfirmDialogPresenter(
            RootActivityPresenter rootActivityPresenter,
            UserManager userManager,
            TaxManager taxManager,
            Deal deal,
            int quantity
    ) {
        super(rootActivityPresenter);
        mUserManager = userManager;
        mTaxManager = taxManager;
        mDeal = deal;
        mQuantity = quantity;
    }

    @Override
    public void onViewAttachedToWindow() {

    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        mTaxManager.getTax(mDeal.getBusiness().getProvince(), new GetCallback<Tax>() {
            @Override
            public void done(Tax tax, ParseException e) {
                if (e != null) {
                    // A failed tax lookup closes the dialog with the same -1 result as cancel.
                    goBack(new Result(ConfirmDialogView.TAG, -1));
                    return;
                }
                // Every amount is rounded up to cents. For example, with a price of 9.99 and
                // quantity 3 the price is 29.97, and a 0.05 GST gives 1.4985, which rounds up to
                // 1.50.
                final BigDecimal price = BigDecimal.valueOf(mDeal.getDiscountPrice()).multiply(BigDecimal.valueOf(mQuantity)).setScale(2, BigDecimal.ROUND_CEILING);
                final BigDecimal gst = price.multiply(BigDecimal.valueOf(tax.getGst())).setScale(2, BigDecimal.ROUND_CEILING);
                final BigDecimal hst = price.multiply(BigDecimal.valueOf(tax.getHst())).setScale(2, BigDecimal.ROUND_CEILING);
                final BigDecimal pst = price.multiply(BigDecimal.valueOf(tax.getPst())).setScale(2, BigDecimal.ROUND_CEILING);
                // The total adds the already rounded amounts, so it always equals the sum of the
                // lines the view shows; in the example above it is 31.47 when the other taxes are
                // zero.
                final BigDecimal total = price.add(gst).add(pst).add(hst);

                getView().init(tax, price, gst, pst, hst, total);
            }
        });
    }

    public void onCancelButtonClick() {
        goBack(new Result(ConfirmDialogView.TAG, -1));
    }

    public void onOkButtonClick() {
        // The bundle is built before the asynchronous lookup so both outcome branches share the
        // same deal and quantity.
        final Bundle bundle = new Bundle();
        bundle.putInt(DealViewView.QUANTITY_ID, mQuantity);
        bundle.putParcelable(DealViewView.DEAL_ID, mDeal);

        showLoadingView();

        mUserManager.getCurrentConsumer(new GetCallback<Consumer>() {
            @Override
            public void done(Consumer consumer, ParseException e) {
                if (e == null) {
                    // A null card id and an empty card id both count as having no payment
                    // information.
                    if (consumer.getStripeCardId() == null || consumer.getStripeCardId().isEmpty()) {
                        /* User needs to set his payment information first */
                        PaymentInformationStackable paymentInformationStackable = new PaymentInformationStackable(bundle, null, null, null, null);
                        navigateShow(paymentInformationStackable);

                    } else {
                        /* Payment information already set */
                        goBack(new Result(PaymentInformationView.TAG, 1, bundle));

                    }
                    
                } else {
                    goBack(new Result(ConfirmDialogView.TAG, -1));

                }
            }
        }, true);

    }

    /**
     * The payment information screen opened above this dialog answers here; its result goes on to
     * the screen under the dialog, which places the order.
     */
    @Override
    public void onReceivedResult(Result result) {
        // The result is passed on unchanged, so the screen below sees the payment screen's tag,
        // code and data.
        goBack(result);
    }
}
