/*
 * Drives the consumer's purchase flow end to end on a tall Robolectric screen. DealRows places one
 * tagged deal 300 m from a fresh phone location and logs in a consumer, with or without a stored
 * card. The Phone helpers tap, type and wait on the screen on top, and Backend then reads the
 * Order, Deal and Consumer rows the server wrote. A swipe is simulated by drag, which feeds raw
 * touch events to the row's parent list; swipeLeft is a long drag followed by a wait for the
 * confirm dialog. Each test creates its own deal, so a lookup by the deal's pointer finds only
 * this test's order.
 */
package ca.gartetor.app.presentation.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.deals.deal_view.DealViewView;
import ca.gartetor.app.presentation.orders.ConfirmDialogView;
import ca.gartetor.app.presentation.orders.ConfirmedOrderView;
import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Buying a deal: the confirm dialog's price and Quebec taxes, then the order placed by the server
 * and its confirmation, with a card on file or through the payment information screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DealRows.TALL_SCREEN)
public class BuyDealTest extends Phone {
    @Test
    public void quickBuyBySwipeWithACardOnFileConfirmsTheOrder() throws Exception {
        JSONObject deal = DealRows.oneDealNearby("Pastry Lab", "Eclair", 4.99, 0);
        // Passing true stores a card id and last4 on the Consumer row, so the dialog's OK places
        // the order directly instead of asking for a card.
        RootActivity activity = DealRows.consumerLogsIn(true);

        View row = DealRows.row(activity, deal.getString("title"));
        swipeLeft(row, activity);
        // A short drag after a cancelled swipe snaps back and asks nothing.
        Phone.tap(activity, R.id.dialog_cancel_btn);
        Phone.waitForScreen(activity, ListDealsView.class);
        // 200 px stays under the swipe threshold that the 500 px of swipeLeft crosses; the
        // one-second idle lets the row settle before checking that no dialog came up.
        drag(row, 200);
        Phone.idle(java.time.Duration.ofSeconds(1));
        assertEquals(ListDealsView.class, Phone.top(activity).getClass());

        swipeLeft(row, activity);
        // 4.99 with GST 5% (0.2495) and QST 9.975% (0.4978), each rounded up to the cent.
        Phone.waitFor("the total", () -> "$5.74".equals(Phone.text(activity, R.id.dialog_price_total)));
        assertEquals("$0.25", Phone.text(activity, R.id.dialog_price_gst));
        assertEquals("$0.50", Phone.text(activity, R.id.dialog_price_pst));
        Phone.tap(activity, R.id.dialog_ok_btn);

        Phone.waitForScreen(activity, ConfirmedOrderView.class);
        JSONObject order = Backend.find("Order", "{\"deal\":" + Backend.pointer("Deal", deal) + "}");
        assertEquals(1, order.getInt("quantity"));
        assertEquals(5.74, order.getDouble("grossTotal"), 0.001);
        // The deal was created with quantity 5, so buying one unit leaves 4 below; the transaction
        // code is checked only for its length of 6.
        assertEquals(6, order.getString("transactionCode").length());
        assertEquals(4, Backend.find("Deal", "{\"objectId\":\"" + deal.getString("objectId") + "\"}").getInt("quantityLeft"));
    }

    @Test
    public void buyingWithoutACardGoesThroughPaymentInformation() throws Exception {
        JSONObject deal = DealRows.oneDealNearby("Soup Bar", "Pho", 8.00, 1);
        RootActivity activity = DealRows.consumerLogsIn(false);

        DealRows.row(activity, deal.getString("title")).performClick();
        Phone.waitForScreen(activity, DealViewView.class);
        // One tap raises the quantity to 2, so the dialog shows 8.00 × 2 = 16.00, plus GST 0.80
        // and QST 1.596 rounded up to 1.60, giving $18.40.
        Phone.tap(activity, R.id.screen_deal_view_plus_button);
        Phone.tap(activity, R.id.screen_deal_view_buy);
        Phone.waitForScreen(activity, ConfirmDialogView.class);
        Phone.waitFor("the total", () -> "$18.40".equals(Phone.text(activity, R.id.dialog_price_total)));
        Phone.tap(activity, R.id.dialog_ok_btn);

        Phone.waitForScreen(activity, PaymentInformationView.class);
        enterCard(activity, "4242 4242 4242 4242");

        Phone.waitForScreen(activity, ConfirmedOrderView.class);
        JSONObject order = Backend.find("Order", "{\"deal\":" + Backend.pointer("Deal", deal) + "}");
        assertEquals(2, order.getInt("quantity"));
        assertEquals(18.40, order.getDouble("grossTotal"), 0.001);
        // last4 is saved on the Consumer row from the card typed in: the last four digits of the
        // number.
        assertEquals("4242", Backend.find("Consumer", "{\"user\":" + Backend.userPointer(order.getJSONObject("consumer")) + "}").getString("last4"));
    }

    @Test
    public void aRefusedCardIsToldAndPlacesNoOrder() throws Exception {
        JSONObject deal = DealRows.oneDealNearby("Fish Shack", "Fish and chips", 7.50, 1);
        RootActivity activity = DealRows.consumerLogsIn(false);
        swipeLeft(DealRows.row(activity, deal.getString("title")), activity);
        Phone.tap(activity, R.id.dialog_ok_btn);
        Phone.waitForScreen(activity, PaymentInformationView.class);

        // This number differs from the accepted one only in its last digit; the screen stays on
        // payment information and shows the card error as a toast.
        enterCard(activity, "4242 4242 4242 4241");
        Phone.waitFor("the card error", () -> activity.getString(R.string.screen_settings_payment_information_card_error)
                .equals(Phone.toast()));
        assertEquals(PaymentInformationView.class, Phone.top(activity).getClass());
        assertNull(Backend.find("Order", "{\"deal\":" + Backend.pointer("Deal", deal) + "}"));
    }

    /** Types a card with a future expiry on the payment information screen and saves it. */
    private static void enterCard(RootActivity activity, String number) {
        Phone.type(activity, R.id.screen_settings_payment_information_card_number, number);
        Phone.type(activity, R.id.screen_settings_payment_information_expiry_month, "12");
        Phone.type(activity, R.id.screen_settings_payment_information_expiry_year, "2040");
        Phone.type(activity, R.id.screen_settings_payment_information_cvv, "123");
        Phone.tap(activity, R.id.screen_settings_payment_information_save_btn);
    }

    /** Drags the row to the left, past the swipe threshold, lets go and waits for the confirm dialog. */
    private static void swipeLeft(View row, RootActivity activity) {
        drag(row, 500);
        Phone.waitForScreen(activity, ConfirmDialogView.class);
    }

    /** Drags the row the distance to the left in five steps and lets go. */
    private static void drag(View row, int distance) {
        // Events go to the parent list rather than the row, so the list's touch handling sees the
        // gesture; getLeft and getTop are in that parent's coordinates, which keeps x and y on the
        // row.
        View list = (View) row.getParent();
        float x = row.getLeft() + row.getWidth() - 10;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            // Each move comes 10 ms after the last and 1/5 of the distance further left; with 500
            // that is x-100 through x-500, and the release at 60 ms lands at x-500.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * distance / 5f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x - distance, y, 0));
    }
}
