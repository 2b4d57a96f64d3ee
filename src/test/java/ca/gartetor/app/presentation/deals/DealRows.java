package ca.gartetor.app.presentation.deals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.deals.list_deals.ListTabDealView;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginTest;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Published deals as the tests' administrator sets them up (rows with the master key, as a retailer
 * publishes them), the phone's last known location and a consumer who logs in.
 */
public final class DealRows {
    /** A phone screen tall enough to show several deal rows at once. */
    public static final String TALL_SCREEN = "w360dp-h1800dp";
    private static final Random RANDOM = new Random();

    private DealRows() {
    }

    /** A word that no earlier run has put in a title, to tell this test's deals apart. */
    public static String tag() {
        return " " + Integer.toString(RANDOM.nextInt(Integer.MAX_VALUE), 36);
    }

    /** A GPS fix at a place where no earlier run has put a deal. */
    public static Location somewhere() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-50 + 100 * RANDOM.nextDouble());
        location.setLongitude(-170 + 340 * RANDOM.nextDouble());
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** A place where no earlier run has put a deal, and the phone's last known fix there. */
    public static Location phoneSomewhere() {
        Location location = somewhere();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        return location;
    }

    /**
     * A business in Quebec at the given distance north of the place, closing tonight (open) or
     * yesterday (closed); its retailer is a new user.
     */
    public static JSONObject business(String name, Location place, int metresNorth, boolean open) throws JSONException {
        JSONObject retailer = Backend.signUp(Backend.newEmail("retailer"), "secret1");
        JSONObject business = Backend.create("Business", "{\"name\":\"" + name + "\",\"province\":\"QC\","
                + "\"isOpen24Hours\":false,\"isEpicerie\":false,\"website\":\"http://example.com/\","
                + "\"location\":{\"__type\":\"GeoPoint\",\"latitude\":" + (place.getLatitude() + metresNorth / 111_000.0)
                + ",\"longitude\":" + place.getLongitude() + "},\"retailer\":" + Backend.userPointer(retailer) + "}");
        business.put("retailer", retailer);
        // closeHour is (day of week - 1) * 10000 + HHMM: today 23:59, or yesterday 23:00.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) * 10000;
        Backend.create("OpeningHour", "{\"business\":" + Backend.pointer("Business", business)
                + ",\"closeHour\":" + (open ? today + 2359 : today - 100) + "}");
        return business;
    }

    /** An active deal of the business, started an hour ago and ending in three hours. */
    public static JSONObject deal(JSONObject business, String title, double price, int flavour) {
        Instant now = Instant.now();
        return Backend.create("Deal", "{\"title\":\"" + title + "\",\"description\":\"Fresh today\","
                + "\"regularPrice\":" + (price * 2) + ",\"discountPrice\":" + price + ",\"discount\":50,"
                + "\"quantity\":5,\"flavour\":" + flavour + ",\"active\":true,\"version\":2,\"isDutyFree\":false,"
                + "\"startTime\":" + Backend.date(now.minus(Duration.ofHours(1))) + ",\"endTime\":" + Backend.date(now.plus(Duration.ofHours(3)))
                + ",\"business\":" + Backend.pointer("Business", business)
                + ",\"retailer\":" + Backend.userPointer(business.optJSONObject("retailer")) + "}");
    }

    /**
     * The phone somewhere new, with one open business 300 m north of it and its deal, whose title
     * gets a tag; the deal row holds that title.
     */
    public static JSONObject oneDealNearby(String businessName, String title, double price, int flavour) throws JSONException {
        String tagged = title + tag();
        return deal(business(businessName, phoneSomewhere(), 300, true), tagged, price, flavour).put("title", tagged);
    }

    /** A consumer (with a card on file or not) logs in and sees the deals list. */
    public static RootActivity consumerLogsIn(boolean cardOnFile) {
        String email = Backend.newEmail("consumer");
        JSONObject user = Backend.signUp(email, "secret1");
        Backend.create("Consumer", "{\"user\":" + Backend.userPointer(user)
                + (cardOnFile ? ",\"stripeCardId\":\"card_onfile\",\"last4\":\"4242\"" : "") + "}");
        RootActivity activity = CustomerLoginTest.openLogin();
        Phone.logIn(activity, email);
        Phone.waitForScreen(activity, ListDealsView.class);
        return activity;
    }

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
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), titles);
        }
    }

    /** The list row showing the deal with this title. */
    public static View row(RootActivity activity, String title) {
        Phone.waitFor(title + " in the list", () -> titles(activity, title).size() == 1);
        return find(Phone.top(activity), ListTabDealView.class, title);
    }

    /** The first view of the type under the view (itself included) that shows the text, or null. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || shows(view, text))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
