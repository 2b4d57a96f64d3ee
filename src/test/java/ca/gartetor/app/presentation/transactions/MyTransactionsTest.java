/*
 * Checks the retailer's My transactions against orders placed on the backend through Sales.
 * shownCodes polls a tab until it shows the expected number of coded rows, or its empty message
 * when none are expected. openPendingDetails opens the single pending row and waits for the
 * details to load. The tests compare the listed codes and the detail texts, including the tax
 * lines of the default province and of Quebec.
 */
package ca.gartetor.app.presentation.transactions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.Sales;
import ca.gartetor.app.presentation.transactions.details.TransactionDetailsView;
import ca.gartetor.app.presentation.transactions.pending.PendingTransactionsView;
import ca.gartetor.app.presentation.transactions.redeemed.RedeemedTransactionsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * The retailer's My transactions, opened from My deals' menu: pending orders in the first tab,
 * redeemed and expired ones in the second; a tap shows the details with the province's taxes.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTransactionsTest extends Phone {
    /** Logs the retailer in and opens My transactions from the menu. */
    private static RootActivity openMyTransactions(Sales sales) {
        // logInRetailer lands on My deals, whose menu holds the transactions item.
        RootActivity activity = sales.logInRetailer();
        shadowOf(activity).clickMenuItem(R.id.menu_my_deals_transactions);
        Phone.waitForScreen(activity, MyTransactionsView.class);
        return activity;
    }

    /**
     * The codes on the rows of the list (the empty list's placeholder row has none), once it shows
     * that many rows (none: its message).
     */
    private static List<String> shownCodes(RecyclerView list, View emptyMessage, int rows) {
        // With no rows expected, only the empty message's visibility is polled. Otherwise the
        // coded rows are counted, so the placeholder row never counts.
        Phone.waitFor(rows + " transactions", () -> rows == 0
                ? emptyMessage.getVisibility() == View.VISIBLE : codes(list).size() == rows);
        return codes(list);
    }

    /**
     * Only children with a code view are read, which skips the placeholder row.
     */
    private static List<String> codes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View code = list.getChildAt(i).findViewById(R.id.view_transaction_cell_code);
            if (code != null) {
                codes.add(((TextView) code).getText().toString());
            }
        }
        return codes;
    }

    private static PendingTransactionsView pending(RootActivity activity) {
        // Page 0 of the view pager is the pending tab; page 1 is the redeemed one.
        return (PendingTransactionsView) Sales.page(activity, R.id.screen_my_transactions_viewpager, 0);
    }

    private static RedeemedTransactionsView redeemed(RootActivity activity) {
        return (RedeemedTransactionsView) Sales.page(activity, R.id.screen_my_transactions_viewpager, 1);
    }

    private static List<String> texts(TextView... views) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** Opens the details of the only pending transaction. */
    private static TransactionDetailsView openPendingDetails(RootActivity activity) {
        PendingTransactionsView pending = pending(activity);
        shownCodes(pending.mRecyclerView, pending.mEmptyViewLayout, 1);
        pending.mRecyclerView.getChildAt(0).performClick();
        TransactionDetailsView details = Phone.waitForScreen(activity, TransactionDetailsView.class);
        // The details are filled after the screen appears; a non-empty gross total marks them as
        // loaded.
        Phone.waitFor("the details", () -> !details.mGrossTotal.getText().toString().isEmpty());
        return details;
    }

    @Test
    public void pendingAndClosedTransactionsAreListedAndATapShowsTheDetails() {
        Sales sales = new Sales();
        sales.order(sales.deal, 2, null, "PEND01");
        // The order given an instant an hour ago goes to the second tab, as does EXPD01 on the
        // ended deal; PEND01, with null, stays pending.
        sales.order(sales.deal, 1, Instant.now().minus(Duration.ofHours(1)), "REDM01");
        sales.order(sales.endedDeal, 1, null, "EXPD01");

        RootActivity activity = openMyTransactions(sales);
        RedeemedTransactionsView closed = redeemed(activity);
        // Sorted because the order of rows in the tab is not checked.
        assertEquals(List.of("EXPD01", "REDM01"),
                shownCodes(closed.mRecyclerView, closed.mEmptyViewLayout, 2).stream().sorted().toList());

        TransactionDetailsView details = openPendingDetails(activity);
        assertEquals(activity.getString(R.string.screen_transaction_details_title2), details.mTitle2.getText().toString());
        // The expected texts work out as follows. 2 at $5.00 gives $10.00, and HST at 13% adds
        // $1.30, for $11.30. Taking off the $1.76 commission leaves $9.54.
        assertEquals(List.of("Croissants", "$5.00", "2", "$10.00", "HST", "(13%)", "$1.30", "$11.30", "$1.76", "$9.54",
                "PEND01", "555-0199"), texts(details.mTransactionName, details.mPrice, details.mQuantity, details.mSubTotal,
                details.mGstTaxView, details.mGstTaxNum, details.mGst, details.mGrossTotal, details.mGartetorCommission,
                details.mNetTotal, details.mTransactionCode, details.mBuyerContact));
        // With the single HST line, the second tax line is hidden.
        assertEquals(View.GONE, details.mPst.getVisibility());
    }

    @Test
    public void quebecDetailsShowGstAndQst() {
        Sales sales = new Sales("QC");
        sales.order(sales.deal, 2, null, "PEND01");

        TransactionDetailsView details = openPendingDetails(openMyTransactions(sales));
        // On $10.00, GST at 5% is $0.50 and QST at 9.975% is $0.9975, shown as $1.00, for a gross
        // of $11.50.
        assertEquals(List.of("GST", "(5%)", "$0.50", "QST", "(9.975%)", "$1.00", "$11.50"), texts(details.mGstTaxView,
                details.mGstTaxNum, details.mGst, details.mPstTaxView, details.mPstTaxNum, details.mPst, details.mGrossTotal));
    }

    @Test
    public void noTransactionsShowTheEmptyMessageInBothTabs() {
        RootActivity activity = openMyTransactions(new Sales());
        PendingTransactionsView pending = pending(activity);
        RedeemedTransactionsView closed = redeemed(activity);
        // Each empty tab shows its message, and no codes are read because the placeholder row has
        // none.
        assertEquals(List.of(), shownCodes(pending.mRecyclerView, pending.mEmptyViewLayout, 0));
        assertEquals(List.of(), shownCodes(closed.mRecyclerView, closed.mEmptyViewLayout, 0));
    }
}
