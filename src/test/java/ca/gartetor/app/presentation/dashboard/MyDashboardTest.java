/*
 * Tests of the retailer dashboard against orders made through the app's own OrderManager cloud
 * calls. Each test logs in through the UI and reads the dashboard's two pages from its view pager.
 * Page 0 holds the totals and page 1 holds the per-day list. Both fill in asynchronously, so each
 * check waits for the text or rows to appear before asserting. call() turns a cloud callback into
 * a blocking result by polling the main looper until the callback answers.
 */
package ca.gartetor.app.presentation.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.Sales;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.dashboard.per_day.DashboardPerDayView;
import ca.gartetor.app.presentation.dashboard.total.DashboardTotalView;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The retailer's dashboard, opened from My deals' menu: the totals of the Retailer row and a row
 * per day from DailyStat, both kept by the server as orders are made (cloud createOrder) and
 * redeemed (cloud redeemOrder).
 */
@RunWith(RobolectricTestRunner.class)
public class MyDashboardTest extends Phone {
    /** Logs the retailer in from the welcome screen and opens the dashboard from the menu. */
    private static RootActivity openDashboard(Sales sales, RootActivity activity) {
        sales.logInRetailer(activity);
        // The dashboard opens from My deals' options menu, which the shadow clicks directly.
        shadowOf(activity).clickMenuItem(R.id.menu_my_deals_dashboard);
        Phone.waitForScreen(activity, MyDashboardView.class);
        return activity;
    }

    private static DashboardTotalView total(RootActivity activity) {
        // The view pager's first child is the totals page; perDay reads the second.
        return (DashboardTotalView) Sales.page(activity, R.id.screen_my_dashboard_viewpager, 0);
    }

    private static DashboardPerDayView perDay(RootActivity activity) {
        return (DashboardPerDayView) Sales.page(activity, R.id.screen_my_dashboard_viewpager, 1);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs a cloud call of the app's OrderManager and returns the order it answers. */
    private static Order call(Consumer<FunctionCallback<Order>> cloudCall) {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The callback stores whichever of exception or order is set. If it gives neither, the
        // reference stays null and the wait times out after 20 s.
        cloudCall.accept((Order order, ParseException e) -> answer.set(e != null ? e : order));
        Phone.waitFor("the cloud function's answer", () -> answer.get() != null);
        if (answer.get() instanceof ParseException) {
            throw new AssertionError(answer.get());
        }
        return (Order) answer.get();
    }

    @Test
    public void aConsumersRedeemedOrderCountsOnTheDashboard() throws ParseException {
        Sales sales = new Sales();
        RootActivity activity = Phone.launch();
        // Logs the consumer in on Parse directly, without the UI, so that the cloud calls run as
        // the buyer.
        ParseUser.logIn(sales.consumerEmail, "secret1");
        OrderManager orders = new OrderManager();
        Order order = call(done -> orders.createOrder(
                ParseObject.createWithoutData(Deal.class, sales.deal.optString("objectId")), 2, done));
        call(done -> orders.redeemOrder(order.getObjectId(), done));
        // Logs out before the retailer logs in through the UI on the same app.
        ParseUser.logOut();

        openDashboard(sales, activity);
        DashboardTotalView total = total(activity);
        Phone.waitFor("the totals", () -> !total.mSold.getText().toString().isEmpty());
        // $9.54 is the order's net total, computed as Sales.order computes it for Ontario. The
        // subtotal of 2 × $5 = 10 plus 13 % HST gives 11.30. From that come off commission 1.00,
        // commission tax 0.13 and the Stripe fee 0.63 (11.30 × 0.029 + 0.30 rounded), which leaves
        // 9.54.
        assertEquals(List.of("2", "2", "$9.54"), List.of(total.mSold.getText().toString(),
                total.mRedeemed.getText().toString(), total.mRevenues.getText().toString()));

        DashboardPerDayView perDay = perDay(activity);
        // Both steps of the order happened today, so the list has exactly one row.
        Phone.waitFor("today's row", () -> perDay.mRecyclerView.getChildCount() == 1);
        View today = perDay.mRecyclerView.getChildAt(0);
        // The row shows only the day of the month.
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth()), text(today, R.id.view_dashboard_per_day_item_day));
        assertEquals("2", text(today, R.id.view_dashboard_per_day_item_unit_sold));
        assertEquals("$9.54", text(today, R.id.view_dashboard_per_day_item_revenues));
    }

    @Test
    public void aRetailerWithoutOrdersSeesZerosAndTheEmptyMessage() {
        Sales sales = new Sales();
        RootActivity activity = openDashboard(sales, Phone.launch());
        DashboardTotalView total = total(activity);
        Phone.waitFor("the totals", () -> !total.mSold.getText().toString().isEmpty());
        // With no orders, the totals read zero rather than staying empty.
        assertEquals(List.of("0", "0", "$0.00"), List.of(total.mSold.getText().toString(),
                total.mRedeemed.getText().toString(), total.mRevenues.getText().toString()));
        DashboardPerDayView perDay = perDay(activity);
        // The empty-list message stands in for the per-day rows.
        Phone.waitFor("the empty message", () -> perDay.mEmptyView.getVisibility() == View.VISIBLE);
    }
}
