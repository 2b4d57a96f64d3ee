package ca.gartetor.app.presentation.deals;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The consumer's deals list: deals of businesses open now near the phone, nearest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DealRows.TALL_SCREEN)
public class ListDealsTest extends Phone {
    /** The titles of the deal rows shown on the screen on top, in order, that end with the tag. */
    public static List<String> titles(RootActivity activity, String tag) {
        List<String> titles = new ArrayList<>();
        collect(Phone.top(activity), titles);
        titles.removeIf(title -> !title.endsWith(tag));
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        if (view.getId() == R.id.screen_deal_preview_title && view.isShown()) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void listShowsOpenBusinessesDealsNearestFirst() throws Exception {
        Location here = DealRows.phoneSomewhere();
        String tag = DealRows.tag();
        DealRows.deal(DealRows.business("Far Bakery", here, 900, true), "Far cake" + tag, 4.99, 0);
        DealRows.deal(DealRows.business("Near Deli", here, 200, true), "Near bread" + tag, 5.50, 1);
        DealRows.deal(DealRows.business("Closed Diner", here, 100, false), "Closed pie" + tag, 6.00, 0);

        RootActivity activity = DealRows.consumerLogsIn(false);
        Phone.waitFor("two deals in the list", () -> titles(activity, tag).size() >= 2);
        assertEquals(Arrays.asList("Near bread" + tag, "Far cake" + tag), titles(activity, tag));
    }

    @Test
    public void withoutAKnownLocationTheNoLocationViewShows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        RootActivity activity = DealRows.consumerLogsIn(false);
        Phone.waitFor("the no-location view", () -> firstTab(activity).findViewById(R.id.view_deals_no_location).isShown());
    }

    @Test
    public void aSearchWithNoMatchEmptiesTheList() throws Exception {
        Location here = DealRows.phoneSomewhere();
        String tag = DealRows.tag();
        DealRows.deal(DealRows.business("Corner Cafe", here, 100, true), "Muffin" + tag, 3.50, 0);
        RootActivity activity = DealRows.consumerLogsIn(false);
        Phone.waitFor("the deal in the list", () -> titles(activity, tag).size() == 1);

        Phone.tap(activity, R.id.menu_deals_search);
        SearchView search = find(Phone.top(activity), SearchView.class);
        search.setQuery("no such thing" + tag, true);
        Phone.waitFor("the empty list", () -> firstTab(activity).findViewById(R.id.view_deals_empty_view).isShown());
        assertEquals(0, titles(activity, tag).size());
    }

    /** The restaurants tab of the deals list on top. */
    private static View firstTab(RootActivity activity) {
        return ((ViewGroup) Phone.top(activity).findViewById(R.id.screen_list_deals_viewpager)).getChildAt(0);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
