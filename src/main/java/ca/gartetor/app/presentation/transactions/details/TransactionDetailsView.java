/*
 * Detail screen for one transaction. The constructor injects the presenter, inflates the layout,
 * binds its views and fills the parent; on attach the toolbar goes to the presenter. The presenter
 * later calls setup once the business tax is known. setup picks the header titles from the
 * redemption state and formats amounts as Canadian currency. It leaves the tax rows to setupTaxes,
 * which shows either a single HST row or GST plus an optional PST or QST row, depending on the
 * business's tax rates.
 */
package ca.gartetor.app.presentation.transactions.details;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Tax;
import ca.gartetor.app.model.Transaction;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.transactions.details.stackable.TransactionDetailsStackableComponent;
import ca.gartetor.app.utils.TimeUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public class TransactionDetailsView extends PresentedFrameLayout<TransactionDetailsPresenter> {
    @Bind(R.id.screen_transaction_details_toolbar)
    public Toolbar mToolbar;

    @Bind(R.id.screen_transaction_details_title_1)
    public TextView mTitle1;

    @Bind(R.id.screen_transaction_details_title_2)
    public TextView mTitle2;

    @Bind(R.id.screen_transaction_details_transacted_at)
    public TextView mTransactedAt;

    @Bind(R.id.screen_transaction_details_name)
    public TextView mTransactionName;

    @Bind(R.id.screen_transaction_details_price)
    public TextView mPrice;

    @Bind(R.id.screen_transaction_details_quantity)
    public TextView mQuantity;

    @Bind(R.id.screen_transaction_details_subtotal)
    public TextView mSubTotal;

    @Bind(R.id.screen_transaction_details_gst_tax_view)
    public TextView mGstTaxView;

    @Bind(R.id.screen_transaction_details_gst_tax_num)
    public TextView mGstTaxNum;

    @Bind(R.id.screen_transaction_details_gst)
    public TextView mGst;

    @Bind(R.id.screen_transaction_details_pst_tax_view)
    public TextView mPstTaxView;

    @Bind(R.id.screen_transaction_details_pst_tax_num)
    public TextView mPstTaxNum;

    @Bind(R.id.screen_transaction_details_pst)
    public TextView mPst;

    @Bind(R.id.screen_transaction_details_gross_total)
    public TextView mGrossTotal;

    @Bind(R.id.screen_transaction_details_gartetor_commission)
    public TextView mGartetorCommission;

    @Bind(R.id.screen_transaction_details_net_total)
    public TextView mNetTotal;

    @Bind(R.id.screen_transaction_details_transaction_code)
    public TextView mTransactionCode;

    @Bind(R.id.screen_transaction_details_buyer_contact)
    public TextView mBuyerContact;

    @Bind(R.id.screen_transaction_details_pst_layout)
    public LinearLayout mPstLinearLayout;

    /**
     * Compared with the tax's province, case-sensitively, to choose the QST label over PST for the
     * provincial row.
     */
    private final String PROVINCE_QC = "QC";

    public TransactionDetailsView(Context context) {
        super(context);

        // Inject our dependencies.
        ((TransactionDetailsStackableComponent) DaggerService.get(context)).inject(this);

        View.inflate(context, R.layout.screen_transaction_details, this);

        ButterKnife.bind(this);

        // Makes the view fill its parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        presenter.resetMenu(mToolbar);
    }

    @Override
    public String getViewName() {
        return "transaction_details";
    }

    public void setup(Transaction transaction) {
        // Three header states, checked in order: a set redeemedAt means redeemed and hides the
        // first title; otherwise a redeem-by date now or later shows both titles; otherwise the
        // date has passed. For example, redeemedAt null and redeemedBy yesterday falls to the last
        // branch. When redeemedAt is null, getRedeemedBy is dereferenced, and equals with a fresh
        // Date matches only to the millisecond.
        if (transaction.getRedeemedAt() != null) {
            mTitle1.setVisibility(GONE);
            mTitle2.setText(getResources().getString(R.string.screen_transaction_details_title3));
        } else if (transaction.getRedeemedBy().after(new Date()) || transaction.getRedeemedBy().equals(new Date())) {
            mTitle1.setVisibility(VISIBLE);
            mTitle1.setText(getContext().getResources().getString(R.string.screen_transaction_details_title1));
            mTitle2.setText(getContext().getResources().getString(R.string.screen_transaction_details_title2));
        } else {
            mTitle1.setVisibility(GONE);
            mTitle2.setText(getResources().getString(R.string.screen_transaction_details_title4));
        }

        mTransactedAt.setText(TimeUtils.getDateTimeNumberString(getContext(), transaction.getTransactedAt()));

        mTransactionName.setText(transaction.getTransactionName());

        mPrice.setText(getFormattedPrice(transaction.getPrice()));
        mQuantity.setText(String.valueOf(transaction.getQuantity()));
        mSubTotal.setText(getFormattedPrice(transaction.getSubtotal()));

        setupTaxes(transaction);

        mGrossTotal.setText(getFormattedPrice(transaction.getGrossTotal()));

        // The commission line adds three amounts, e.g. 1.50 + 0.20 + 0.74 shows as $2.44.
        mGartetorCommission.setText(getFormattedPrice(
                transaction.getUbiCommission()
                        + transaction.getCommissionTax()
                        + transaction.getStripeFee()
        ));
        mNetTotal.setText(getFormattedPrice(transaction.getNetTotal()));

        mTransactionCode.setText(transaction.getTransactionCode());
        mBuyerContact.setText(transaction.getBuyerContact());
    }

    /**
     * Needs presenter.getTax to be non-null, which holds when called through setup after the
     * business lookup succeeded. A nonzero HST rate selects HST mode: the GST row is relabelled
     * and the PST views are hidden. Otherwise GST shows, and the PST layout stays only for a
     * nonzero PST rate.
     */
    private void setupTaxes(Transaction transaction) {
        Tax tax = presenter.getTax();

        if (tax.getHst() != 0) {
            mGstTaxView.setText(getContext().getString(R.string.screen_transaction_details_hst_tax));
            final double hst = transaction.getHst();
            mGst.setText(getFormattedPrice(hst));
            // The rate label shows only for a positive tax amount; a zero amount still prints
            // $0.00 but hides the rate.
            if (hst > 0) {
                mGstTaxNum.setText(getTaxString(tax.getHst()));
            } else {
                mGstTaxNum.setVisibility(GONE);
            }

            mPstTaxView.setVisibility(GONE);
            mPstTaxNum.setVisibility(GONE);
            mPst.setVisibility(GONE);
        } else {
            final double gst = transaction.getGst();
            mGstTaxView.setText(getContext().getString(R.string.screen_transaction_details_gst_tax));
            mGst.setText(getFormattedPrice(gst));
            if (gst > 0) {
                mGstTaxNum.setText(getTaxString(tax.getGst()));
            } else {
                mGstTaxNum.setVisibility(GONE);
            }

            if (tax.getPst() != 0) {
                final double pst = transaction.getPst();
                mPst.setText(getFormattedPrice(pst));
                if (pst > 0) {
                    mPstTaxNum.setText(getTaxString(tax.getPst()));
                } else {
                    mPstTaxNum.setVisibility(GONE);
                }
                // With a nonzero PST rate, only the label depends on province: QC gets QST, every
                // other province PST.
                if (tax.getProvince().equals(PROVINCE_QC)) {
                    mPstTaxView.setText(getContext().getString(R.string.screen_transaction_details_qst_tax));
                } else {
                    mPstTaxView.setText(getContext().getString(R.string.screen_transaction_details_pst_tax));
                }
            } else {
                mPstLinearLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Turns a fractional rate into a percent label with at most three decimals and no trailing
     * zeros: 0.05 gives (5%), and 0.09975 gives (9.975%).
     */
    private String getTaxString(double taxNum) {
        final DecimalFormat df = new DecimalFormat("#.###");
        return "(" + df.format(taxNum * 100) + "%)";
    }

    /**
     * Uses the Canadian currency format, so 12.5 is shown as $12.50.
     */
    private String getFormattedPrice(double price) {
        NumberFormat fmt = NumberFormat.getCurrencyInstance(Locale.CANADA);
        return fmt.format(price);
    }
}
