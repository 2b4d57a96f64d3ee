/*
 * Both tests seed one order through Sales and open its voucher with openVoucher, which reuses
 * MyOrdersTest's helpers to open My orders, wait for the single row and tap it. Each then taps
 * redeem and confirms the alert dialog. The first checks the voucher before and after redemption
 * and that the stored Order gains a redeemedAt date. The second checks that an ended deal's
 * voucher keeps its expired title and that its stored order gets no redeemedAt, with the refusal
 * seen only in the log.
 */
package ca.gartetor.app.presentation.orders.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.Sales;
import ca.gartetor.app.presentation.custom.AlertDialogView;
import ca.gartetor.app.presentation.orders.MyOrdersTest;
import ca.gartetor.app.presentation.orders.list_orders.ListOrdersView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The voucher, opened from My orders: a pending one is redeemed through the confirm dialog and
 * cloud redeemOrder and then shows its code; one whose deal is over shows its expired state, and
 * redeemOrder refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest extends Phone {
    /** Opens My orders, and the voucher of the only order in the tab at the position. */
    private static RootActivity openVoucher(Sales sales, int tab) {
        RootActivity activity = MyOrdersTest.openMyOrders(sales);
        ListOrdersView orders = MyOrdersTest.tab(activity, tab);
        // Waits for exactly one row, so the tab must hold only the seeded order before its first
        // row is tapped.
        MyOrdersTest.shownCodes(orders, 1);
        orders.mRecyclerView.getChildAt(0).performClick();
        Phone.waitForScreen(activity, VoucherViewView.class);
        return activity;
    }

    /**
     * Reads the view from whatever screen is on top, so it must be called while the voucher is
     * shown.
     */
    private static int visibility(RootActivity activity, int id) {
        return Phone.top(activity).findViewById(id).getVisibility();
    }

    @Test
    public void pendingVoucherIsRedeemedAndShowsItsCode() {
        Sales sales = new Sales();
        JSONObject order = sales.order(sales.deal, 2, null, "PEND01");
        RootActivity activity = openVoucher(sales, 0);
        assertEquals("Croissants", Phone.text(activity, R.id.screen_voucher_details_name));
        // The quantity of 2 given to the order shows as "x 2".
        assertEquals("x 2", Phone.text(activity, R.id.screen_voucher_details_quantity));
        assertEquals("Corner Bakery", Phone.text(activity, R.id.screen_deal_view_business_name));
        // Before redemption the code stays hidden.
        assertEquals(View.GONE, visibility(activity, R.id.screen_voucher_details_redeem_code_layout));

        Phone.tap(activity, R.id.screen_voucher_detail_redeem);
        Phone.waitForScreen(activity, AlertDialogView.class);
        Phone.tap(activity, R.id.dialog_ok_btn);
        // Confirming closes the dialog and brings the voucher back on top before the result
        // arrives.
        Phone.waitForScreen(activity, VoucherViewView.class);
        // The code layout turns visible only when the redemption result comes back, so it is
        // polled rather than read once.
        Phone.waitFor("the redeemed voucher",
                () -> visibility(activity, R.id.screen_voucher_details_redeem_code_layout) == View.VISIBLE);
        assertEquals("PEND01", Phone.text(activity, R.id.screen_voucher_details_redeem_code));
        assertEquals(activity.getString(R.string.screen_voucher_details_confirmed_title),
                Phone.text(activity, R.id.screen_voucher_details_title));
        assertEquals(View.GONE, visibility(activity, R.id.screen_voucher_detail_redeem));
        JSONObject stored = Backend.find("Order", "{\"objectId\":\"" + order.optString("objectId") + "\"}");
        // The stored redeemedAt is a date object whose __type is "Date", which shows that a real
        // timestamp was written.
        assertEquals("Date", stored.optJSONObject("redeemedAt").optString("__type"));
    }

    @Test
    public void voucherOfAnEndedDealShowsItsExpiredState() {
        Sales sales = new Sales();
        JSONObject order = sales.order(sales.endedDeal, 1, null, "EXPD01");
        // The ended deal's order is expected in the closed tab, position 1.
        RootActivity activity = openVoucher(sales, 1);
        assertEquals(activity.getString(R.string.screen_voucher_details_expired_title),
                Phone.text(activity, R.id.screen_voucher_details_title));
        assertEquals("EXPD01", Phone.text(activity, R.id.screen_voucher_details_redeem_code));
        assertEquals(View.GONE, visibility(activity, R.id.screen_voucher_detail_redeem));
        assertEquals(View.GONE, visibility(activity, R.id.screen_voucher_details_redeem_date));

        // Redeemed all the same, as from a voucher left open past its end: the server refuses it.
        Phone.tap(activity, R.id.screen_voucher_detail_redeem);
        Phone.waitForScreen(activity, AlertDialogView.class);
        Phone.tap(activity, R.id.dialog_ok_btn);
        Phone.waitForScreen(activity, VoucherViewView.class);
        // ShadowLog keeps the app's log calls, so the refusal is seen by polling for a message
        // with this prefix.
        Phone.waitFor("the refusal logged", () -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Error Redeem the order")));
        assertEquals(activity.getString(R.string.screen_voucher_details_expired_title),
                Phone.text(activity, R.id.screen_voucher_details_title));
        // The stored order has no redeemedAt key at all, so the refused call left it unchanged.
        assertFalse(Backend.find("Order", "{\"objectId\":\"" + order.optString("objectId") + "\"}").has("redeemedAt"));
    }
}
