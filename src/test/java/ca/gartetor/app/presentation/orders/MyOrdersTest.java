/*
 * Each test seeds orders through Sales, logs the consumer in and opens My orders with
 * openMyOrders, then reads a tab's rows through ListOrdersView's list and empty-view fields.
 * shownCodes first polls until the tab shows the expected number of rows, or its empty view for
 * zero, and only then reads their codes. VoucherTest reuses it as a wait before tapping a row. The
 * tests cover which tab an order lands in, what a row shows, the day countdown, loading in pages
 * of eight and the empty message.
 */
package ca.gartetor.app.presentation.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.Sales;
import ca.gartetor.app.presentation.orders.list_orders.ListOrdersView;
import ca.gartetor.app.presentation.orders.vouchers.VoucherViewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * The consumer's My orders, opened from the deals list's menu: pending orders in the first tab,
 * redeemed and expired ones in the second, eight a page; a tap opens the voucher.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest extends Phone {
    /**
     * Computed once when the class loads, so it is an hour before the test run starts, not before
     * each order.
     */
    private static final Instant AN_HOUR_AGO = Instant.now().minus(Duration.ofHours(1));

    /** Logs the consumer in and opens My orders from the menu. */
    public static RootActivity openMyOrders(Sales sales) {
        RootActivity activity = sales.logInConsumer();
        shadowOf(activity).clickMenuItem(R.id.menu_deals_orders);
        Phone.waitForScreen(activity, MyOrdersView.class);
        return activity;
    }

    /** The orders tab at the position (0 pending, 1 closed) of My orders. */
    public static ListOrdersView tab(RootActivity activity, int position) {
        // The cast requires the page at that position to be a ListOrdersView.
        return (ListOrdersView) Sales.page(activity, R.id.screen_my_orders_viewpager, position);
    }

    /** The codes on the rows the tab shows, once it shows that many rows (none: its message). */
    public static List<String> shownCodes(ListOrdersView tab, int rows) {
        // For zero rows only the empty layout's visibility is polled. The list then has no
        // children, so the returned list is empty.
        Phone.waitFor(rows + " rows in the orders tab", () -> rows == 0
                ? tab.mEmptyViewLayout.getVisibility() == View.VISIBLE : tab.mRecyclerView.getChildCount() == rows);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < tab.mRecyclerView.getChildCount(); i++) {
            codes.add(((TextView) tab.mRecyclerView.getChildAt(i).findViewById(R.id.view_order_cell_code)).getText().toString());
        }
        return codes;
    }

    @Test
    public void pendingAndClosedOrdersAreListedAndATapOpensTheVoucher() {
        Sales sales = new Sales();
        // PEND01 has no time and stays in the pending tab. REDM01 gets a time an hour ago and
        // EXPD01 belongs to the ended deal, and both are expected in the closed tab.
        sales.order(sales.deal, 2, null, "PEND01");
        sales.order(sales.deal, 1, AN_HOUR_AGO, "REDM01");
        sales.order(sales.endedDeal, 1, null, "EXPD01");

        RootActivity activity = openMyOrders(sales);
        ListOrdersView pending = tab(activity, 0);
        assertEquals(List.of("PEND01"), shownCodes(pending, 1));
        // The row is kept so that it can be tapped after the closed tab has been read.
        View row = pending.mRecyclerView.getChildAt(0);
        assertEquals("Croissants", ((TextView) row.findViewById(R.id.view_order_cell_deal_title)).getText().toString());
        assertEquals("Corner Bakery", ((TextView) row.findViewById(R.id.view_order_cell_business_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_order_cell_pending_layout).getVisibility());
        // Sorted because the order of the two closed rows is not checked.
        assertEquals(List.of("EXPD01", "REDM01"), shownCodes(tab(activity, 1), 2).stream().sorted().toList());

        row.performClick();
        Phone.waitForScreen(activity, VoucherViewView.class);
    }

    @Test
    public void aPendingOrderDueInOverADayCountsDownItsDays() {
        Sales sales = new Sales();
        // The extra five minutes keep the time left above one day while the test waits for the
        // counter.
        sales.order(sales.deal(Instant.now().plus(Duration.ofDays(1).plusMinutes(5))), 1, null, "DAY001");

        ListOrdersView pending = tab(openMyOrders(sales), 0);
        shownCodes(pending, 1);
        TextView counter = pending.mRecyclerView.getChildAt(0).findViewById(R.id.screen_order_pending_counter);
        Phone.waitFor("the counter", () -> counter.getText().toString().startsWith("1:0:0"));
    }

    @Test
    public void ordersComeEightAPageAndScrollingLoadsTheNext() {
        Sales sales = new Sales();
        // Nine orders, one more than a page, so a second load must bring in the last one.
        for (int i = 1; i <= 9; i++) {
            sales.order(sales.endedDeal, 1, null, "EXP" + i);
        }

        RootActivity activity = openMyOrders(sales);
        RecyclerView list = tab(activity, 1).mRecyclerView;
        // The adapter holds only the first eight before any scroll.
        Phone.waitFor("the first page", () -> list.getAdapter().getItemCount() == 8);

        // 10,000 px is far past the content, so the scroll reaches the end of the list, which
        // loads the next page.
        list.scrollBy(0, 10_000);
        Phone.waitFor("the second page", () -> list.getAdapter().getItemCount() == 9);
        // Scrolling again after the ninth row arrives brings it into view as the last child.
        list.scrollBy(0, 10_000);
        View last = list.getChildAt(list.getChildCount() - 1);
        // EXP1, the first order created, ends up as the last row.
        assertEquals("EXP1", ((TextView) last.findViewById(R.id.view_order_cell_code)).getText().toString());
    }

    @Test
    public void noOrdersShowTheEmptyMessageInBothTabs() {
        // A Sales with no orders leaves both tabs empty.
        RootActivity activity = openMyOrders(new Sales());
        for (int position = 0; position < 2; position++) {
            ListOrdersView tab = tab(activity, position);
            assertTrue(shownCodes(tab, 0).isEmpty());
        }
    }
}
