/*
 * Each test logs in a new consumer through DealRows and inspects the first tab of the deals list.
 * Deals are told apart from other runs by a random tag in their titles and by a random phone
 * location. The tests cover ordering by distance and the exclusion of closed businesses, the view
 * shown when no fix is known, and the empty view after a search that matches nothing.
 */
package ca.gartetor.app.presentation.deals;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;

import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The consumer's deals list: deals of businesses open now near the phone, nearest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DealRows.TALL_SCREEN)
public class ListDealsTest extends Phone {
    @Test
    public void listShowsOpenBusinessesDealsNearestFirst() throws Exception {
        Location here = DealRows.phoneSomewhere();
        String tag = DealRows.tag();
        DealRows.deal(DealRows.business("Far Bakery", here, 900, true), "Far cake" + tag, 4.99, 0);
        DealRows.deal(DealRows.business("Near Deli", here, 200, true), "Near bread" + tag, 5.50, 1);
        // The closed diner is the nearest at 100 m, but its closing hour was yesterday, so its
        // deal must not appear at all.
        DealRows.deal(DealRows.business("Closed Diner", here, 100, false), "Closed pie" + tag, 6.00, 0);

        RootActivity activity = DealRows.consumerLogsIn(false);
        // Waiting for at least two rows and then asserting the exact list catches a third row, the
        // closed pie.
        Phone.waitFor("two deals in the list", () -> DealRows.titles(activity, tag).size() >= 2);
        assertEquals(Arrays.asList("Near bread" + tag, "Far cake" + tag), DealRows.titles(activity, tag));
    }

    @Test
    public void withoutAKnownLocationTheNoLocationViewShows() {
        // Location permission is granted but, unlike phoneSomewhere, no last known fix is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        RootActivity activity = DealRows.consumerLogsIn(false);
        Phone.waitFor("the no-location view", () -> firstTab(activity).findViewById(R.id.view_deals_no_location).isShown());
    }

    @Test
    public void aSearchWithNoMatchEmptiesTheList() throws Exception {
        JSONObject deal = DealRows.oneDealNearby("Corner Cafe", "Muffin", 3.50, 0);
        RootActivity activity = DealRows.consumerLogsIn(false);
        String title = deal.getString("title");
        DealRows.row(activity, title);

        Phone.tap(activity, R.id.menu_deals_search);
        SearchView search = DealRows.find(Phone.top(activity), SearchView.class);
        // The query puts other words before the title, so it matches no deal; true submits it.
        search.setQuery("no such thing than " + title, true);
        Phone.waitFor("the empty list", () -> firstTab(activity).findViewById(R.id.view_deals_empty_view).isShown());
        assertEquals(0, DealRows.titles(activity, title).size());
    }

    /** The restaurants tab of the deals list on top. */
    private static View firstTab(RootActivity activity) {
        return ((ViewGroup) Phone.top(activity).findViewById(R.id.screen_list_deals_viewpager)).getChildAt(0);
    }
}
