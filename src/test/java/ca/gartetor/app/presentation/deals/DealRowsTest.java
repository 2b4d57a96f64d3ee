package ca.gartetor.app.presentation.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.deals.new_deal.NewDealView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * Rows of My deals: a tap on an active deal modifies it; dragging an active row right deactivates
 * it and left duplicates it; dragging a closed row right deletes it and left duplicates it.
 */
@RunWith(RobolectricTestRunner.class)
public class DealRowsTest extends Phone {

    /** Drags the first row of the page's list sideways by dx, as a finger would, and lets go. */
    static void drag(RootActivity activity, int page, float dx) {
        RecyclerView list = MyDealsTest.page(activity, page).findViewById(R.id.view_deals_recycler_view);
        View row = list.getChildAt(0);
        float x = list.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 5, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
        Phone.idle(Duration.ofSeconds(1));
    }

    /** Taps the first active deal. */
    static void openFirst(RootActivity activity) {
        ((RecyclerView) MyDealsTest.page(activity, 0).findViewById(R.id.view_deals_recycler_view)).getChildAt(0).performClick();
        Phone.idle(Duration.ofSeconds(1));
    }

    /** Pulls the page's list to refresh it (the listener the page installed). */
    static void refresh(RootActivity activity, int page) throws Exception {
        SwipeRefreshLayout layout = MyDealsTest.page(activity, page).findViewById(R.id.view_deals_swipe_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Waits for the new deal screen in the mode given by its name, showing the deal's title. */
    static void waitForDealScreen(RootActivity activity, String name, String title) {
        NewDealView screen = Phone.waitForScreen(activity, NewDealView.class);
        assertEquals(name, screen.getViewName());
        assertEquals(title, ((EditText) screen.findViewById(R.id.screen_new_deal_title)).getText().toString());
        activity.onBackPressed();
        Phone.waitForScreen(activity, MyDealsView.class);
    }

    /** Drags the first row once the page lists the title again (My deals is shown anew). */
    static void dragListed(RootActivity activity, int page, String title, float dx) {
        MyDealsTest.waitForTitles(activity, page, List.of(title));
        drag(activity, page, dx);
    }

    static JSONObject row(JSONObject deal) {
        return Backend.find("Deal", "{\"objectId\":\"" + deal.optString("objectId") + "\"}");
    }

    @Test
    public void activeRowModifiesDuplicatesAndDeactivates() throws Exception {
        Retailers retailer = new Retailers(false);
        JSONObject deal = retailer.deal("Lemon tart", 3, 0, 1);
        RootActivity activity = retailer.logIn();
        MyDealsTest.waitForTitles(activity, 0, List.of("Lemon tart"));
        openFirst(activity);
        waitForDealScreen(activity, "modify_deal", "Lemon tart");

        dragListed(activity, 0, "Lemon tart", -250);
        waitForDealScreen(activity, "duplicate_deal", "Lemon tart");

        dragListed(activity, 0, "Lemon tart", 250);
        MyDealsTest.waitForTitles(activity, 0, List.of());
        Phone.waitFor("the deal deactivated", () -> row(deal).has("deactivatedAt"));
        refresh(activity, 1);
        MyDealsTest.waitForTitles(activity, 1, List.of("Lemon tart"));
    }

    @Test
    public void closedRowDuplicatesAndDeletes() {
        Retailers retailer = new Retailers(false);
        JSONObject deal = retailer.deal("Plum cake", 3, -3, -2);
        RootActivity activity = retailer.logIn();
        dragListed(activity, 1, "Plum cake", -250);
        waitForDealScreen(activity, "duplicate_deal", "Plum cake");

        dragListed(activity, 1, "Plum cake", 250);
        MyDealsTest.waitForTitles(activity, 1, List.of());
        Phone.waitFor("the deal deleted", () -> row(deal).has("deletedAt"));
        assertNotNull(row(deal));
    }
}
