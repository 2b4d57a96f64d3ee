/*
 * Connects each of the detail view's 20 fields to its view in the inflated layout by id, and sets
 * all 20 back to null on unbind.
 */
package ca.gartetor.app.presentation.transactions.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class TransactionDetailsView$$ViewBinder<T extends TransactionDetailsView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in source and fails with the
   * quoted field description if it is missing, then castView casts the view to the field's
   * declared type. The quoted string only feeds the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar is handed to the presenter's resetMenu each time the view attaches.
    view = finder.findRequiredView(source, R.id.screen_transaction_details_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_transaction_details_toolbar, "field 'mToolbar'");
    // setup sets both title lines according to whether the transaction was redeemed and whether
    // its redeem-by date has passed.
    view = finder.findRequiredView(source, R.id.screen_transaction_details_title_1, "field 'mTitle1'");
    target.mTitle1 = finder.castView(view, R.id.screen_transaction_details_title_1, "field 'mTitle1'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_title_2, "field 'mTitle2'");
    target.mTitle2 = finder.castView(view, R.id.screen_transaction_details_title_2, "field 'mTitle2'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_transacted_at, "field 'mTransactedAt'");
    target.mTransactedAt = finder.castView(view, R.id.screen_transaction_details_transacted_at, "field 'mTransactedAt'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_name, "field 'mTransactionName'");
    target.mTransactionName = finder.castView(view, R.id.screen_transaction_details_name, "field 'mTransactionName'");
    // Price, subtotal and the totals below are filled by setup as Canadian currency text.
    view = finder.findRequiredView(source, R.id.screen_transaction_details_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.screen_transaction_details_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_quantity, "field 'mQuantity'");
    target.mQuantity = finder.castView(view, R.id.screen_transaction_details_quantity, "field 'mQuantity'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_subtotal, "field 'mSubTotal'");
    target.mSubTotal = finder.castView(view, R.id.screen_transaction_details_subtotal, "field 'mSubTotal'");
    // This label, rate and amount row shows GST, or HST instead when the business's tax has a
    // nonzero HST rate.
    view = finder.findRequiredView(source, R.id.screen_transaction_details_gst_tax_view, "field 'mGstTaxView'");
    target.mGstTaxView = finder.castView(view, R.id.screen_transaction_details_gst_tax_view, "field 'mGstTaxView'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_gst_tax_num, "field 'mGstTaxNum'");
    target.mGstTaxNum = finder.castView(view, R.id.screen_transaction_details_gst_tax_num, "field 'mGstTaxNum'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_gst, "field 'mGst'");
    target.mGst = finder.castView(view, R.id.screen_transaction_details_gst, "field 'mGst'");
    // The provincial row's label becomes QST when the tax's province is QC, and PST otherwise; in
    // HST mode these three views are hidden one by one.
    view = finder.findRequiredView(source, R.id.screen_transaction_details_pst_tax_view, "field 'mPstTaxView'");
    target.mPstTaxView = finder.castView(view, R.id.screen_transaction_details_pst_tax_view, "field 'mPstTaxView'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_pst_tax_num, "field 'mPstTaxNum'");
    target.mPstTaxNum = finder.castView(view, R.id.screen_transaction_details_pst_tax_num, "field 'mPstTaxNum'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_pst, "field 'mPst'");
    target.mPst = finder.castView(view, R.id.screen_transaction_details_pst, "field 'mPst'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_gross_total, "field 'mGrossTotal'");
    target.mGrossTotal = finder.castView(view, R.id.screen_transaction_details_gross_total, "field 'mGrossTotal'");
    // Shows one sum: the commission, its tax and the Stripe fee added together.
    view = finder.findRequiredView(source, R.id.screen_transaction_details_gartetor_commission, "field 'mGartetorCommission'");
    target.mGartetorCommission = finder.castView(view, R.id.screen_transaction_details_gartetor_commission, "field 'mGartetorCommission'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_net_total, "field 'mNetTotal'");
    target.mNetTotal = finder.castView(view, R.id.screen_transaction_details_net_total, "field 'mNetTotal'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_transaction_code, "field 'mTransactionCode'");
    target.mTransactionCode = finder.castView(view, R.id.screen_transaction_details_transaction_code, "field 'mTransactionCode'");
    view = finder.findRequiredView(source, R.id.screen_transaction_details_buyer_contact, "field 'mBuyerContact'");
    target.mBuyerContact = finder.castView(view, R.id.screen_transaction_details_buyer_contact, "field 'mBuyerContact'");
    // The whole PST layout is hidden when both the HST rate and the PST rate are zero.
    view = finder.findRequiredView(source, R.id.screen_transaction_details_pst_layout, "field 'mPstLinearLayout'");
    target.mPstLinearLayout = finder.castView(view, R.id.screen_transaction_details_pst_layout, "field 'mPstLinearLayout'");
  }

  /**
   * Clears every bound field so the view keeps no references to layout views; bind has to run
   * again before setup can touch them.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTransactedAt = null;
    target.mTransactionName = null;
    target.mPrice = null;
    target.mQuantity = null;
    target.mSubTotal = null;
    target.mGstTaxView = null;
    target.mGstTaxNum = null;
    target.mGst = null;
    target.mPstTaxView = null;
    target.mPstTaxNum = null;
    target.mPst = null;
    target.mGrossTotal = null;
    target.mGartetorCommission = null;
    target.mNetTotal = null;
    target.mTransactionCode = null;
    target.mBuyerContact = null;
    target.mPstLinearLayout = null;
  }
}
