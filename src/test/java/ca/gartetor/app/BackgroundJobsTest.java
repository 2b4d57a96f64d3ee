/*
 * Tests that drive the app's background work end to end under Robolectric, against the real
 * backend rows that DealRows, Backend and Sales create. Location fixes go from the simulated
 * LocationManager into a LocationService that each test builds and starts by hand, and the service
 * passes them on to the app as local broadcasts. Pushes are handed to the app's receiver as
 * broadcast intents. The notifications they post are read back from the shadow NotificationManager
 * and opened through their content intents. The intent that comes back is fed either to a new
 * RootActivity (cold start) or to the running one through onNewIntent (warm start).
 */
package ca.gartetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import ca.gartetor.app.presentation.deals.DealRows;
import ca.gartetor.app.presentation.deals.ListDealsView;
import ca.gartetor.app.presentation.deals.deal_view.DealViewView;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginView;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginView;
import ca.gartetor.app.presentation.transactions.details.TransactionDetailsView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's background jobs as they run on the phone: LocationService's fixes reaching the deals
 * list, and Parse's push intents broadcast to the app's own receiver as the push service delivers
 * them (a deal push, an order push), with the notifications they post opened as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends Phone {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Every deal title this test creates carries this suffix, so every title it asserts on must
     * add it back.
     */
    private final String tag = DealRows.tag();

    /** An open business at the given distance north of the place, with an active deal of the title. */
    private JSONObject deal(Location place, int metresNorth, String title) throws JSONException {
        return DealRows.deal(DealRows.business("Corner Bakery", place, metresNorth, true), title + tag, 4, 0);
    }

    /** A new consumer logs in on the running app and sees the deals list. */
    private static void consumerLogsIn(RootActivity activity) {
        String email = Backend.newEmail("consumer");
        // Signs the user up and links a Consumer row to it, so the email can log in through the
        // customer login.
        Backend.create("Consumer", "{\"user\":" + Backend.userPointer(Backend.signUp(email, "secret1")) + "}");
        Phone.tap(activity, R.id.screen_welcome_consumer_btn);
        Phone.waitForScreen(activity, CustomerLoginView.class);
        Phone.logIn(activity, email);
        Phone.waitForScreen(activity, ListDealsView.class);
    }

    /** Parse's push intent with the payload, broadcast to the app as the push service delivers it. */
    private void push(String data) {
        // setPackage limits the broadcast to the app's own receivers; com.parse.Data carries the
        // JSON payload that the receiver turns into a notification.
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", data).putExtra("com.parse.Channel", ""));
        // Idling lets the receiver run and post its notification before the caller counts or looks
        // for it.
        Phone.idle(Duration.ofSeconds(1));
    }

    /** A new order of the sales' deal with the code, and the push telling the retailer of it, as the server sends it. */
    private void orderPush(Sales sales, String code) {
        // The order row is created on the server first, so the push's id points at a real order.
        // The alert text "New order <code>" is what notification() later matches.
        push("{\"alert\":\"New order " + code + "\",\"id\":\"" + sales.order(sales.deal, 2, null, code).optString("objectId") + "\"}");
    }

    /**
     * Every notification posted so far in this test, as recorded by Robolectric's shadow
     * NotificationManager.
     */
    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The posted notification with the text. */
    private static Notification notification(String text) {
        for (Notification notification : notifications()) {
            if (text.equals(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())) {
                return notification;
            }
        }
        // Fails with the text that was wanted when no posted notification has exactly that text.
        throw new AssertionError("no notification " + text);
    }

    /** Taps the notification and returns the activity intent it starts. */
    private Intent open(Notification notification) throws Exception {
        // Sending the PendingIntent is what a tap on the notification does. Robolectric records
        // the activity it starts instead of launching it.
        notification.contentIntent.send();
        Phone.idle(Duration.ofSeconds(1));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the notification starts no activity", started);
        assertEquals(RootActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * With the location permission granted, the service's fix alone must give the list a distance
     * of 1.5 km for a deal 1500 m away.
     */
    @Test
    public void aFixFromTheLocationServiceReachesTheDealsListDistance() throws Exception {
        Location here = DealRows.somewhere();
        deal(here, 1500, "Bagels");
        RootActivity activity = Phone.launch();
        // Until the permission is granted, RootActivity has started no service.
        assertNull(shadowOf(app).peekNextStartedService());

        // The user grants the location permission RootActivity asked for; it starts LocationService.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The grant is handed back through the activity's callback, as the permission dialog
        // would.
        activity.onRequestPermissionsResult(321, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent started = shadowOf(app).getNextStartedService();
        // The started intent is resolved through the manifest, so it must name LocationService.
        assertEquals(LocationService.class.getName(), app.getPackageManager().resolveService(started, 0).serviceInfo.name);
        // Robolectric only records started services, so the service is created and started here by
        // hand to make it listen for fixes.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

        shadowOf(locationManager).simulateLocation(here);
        // The fused provider has kept no fix of its own: the list learns of it through the service.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        Phone.idle(Duration.ofSeconds(1));

        consumerLogsIn(activity);
        Phone.waitFor("the deal in the list", () -> Phone.top(activity).findViewById(R.id.screen_deal_preview_distance) != null);
        assertEquals("Bagels" + tag, Phone.text(activity, R.id.screen_deal_preview_title));
        // The deal was created 1500 m north of the fix, shown as "1.5km".
        assertEquals("1.5km", Phone.text(activity, R.id.screen_deal_preview_distance));
    }

    /**
     * A fix of the provider with the accuracy, taken the given seconds from now (on the elapsed
     * clock too, by which LocationManager spaces a listener's updates).
     */
    private static Location fix(String provider, float accuracy, int seconds) {
        Location location = new Location(provider);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis() + seconds * 1000L);
        // Offsetting by 1000 s keeps the elapsed time positive for the negative offsets used
        // below: seconds = -60 gives 940 s, and seconds = 200 gives 1200 s.
        location.setElapsedRealtimeNanos((1000L + seconds) * 1_000_000_000L);
        return location;
    }

    @Test
    public void theServiceBroadcastsOnlyFixesBetterThanTheLastOneSent() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<Location> sent = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Collects each fix the service broadcasts, in order, under the "location" extra.
                sent.add(intent.getParcelableExtra("location"));
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter(RootActivity.class.getName() + ".LOCATION"));
        Robolectric.buildService(LocationService.class, new Intent(app, LocationService.class)).create().startCommand(0, 1);

        // The offsets are in seconds from now. The expected output is traced against the last fix
        // sent. first: nothing sent before. moreAccurate: 10 beats 20, though 60 s older.
        // muchLessAccurate: 400 against 10, dropped. slightlyLessAccurateSameProvider: same
        // network provider, 80 s newer, sent. lessAccurateOtherProvider: 150 against 100 on
        // another provider, dropped. overTwoMinutesNewer: 180 s newer, sent despite 900.
        // overTwoMinutesOlder: 140 s older, dropped despite 5.
        Location first = fix(LocationManager.GPS_PROVIDER, 20, 0);
        Location moreAccurate = fix(LocationManager.NETWORK_PROVIDER, 10, -60);
        Location muchLessAccurate = fix(LocationManager.NETWORK_PROVIDER, 400, 10);
        Location slightlyLessAccurateSameProvider = fix(LocationManager.NETWORK_PROVIDER, 100, 20);
        Location lessAccurateOtherProvider = fix(LocationManager.GPS_PROVIDER, 150, 30);
        Location overTwoMinutesNewer = fix(LocationManager.GPS_PROVIDER, 900, 200);
        Location overTwoMinutesOlder = fix(LocationManager.NETWORK_PROVIDER, 5, 60);
        for (Location location : List.of(first, moreAccurate, muchLessAccurate, slightlyLessAccurateSameProvider,
                lessAccurateOtherProvider, overTwoMinutesNewer, overTwoMinutesOlder)) {
            shadowOf(locationManager).simulateLocation(location);
        }
        // Local broadcasts reach the receiver through the main looper, so nothing is in the list
        // until it idles.
        Phone.idle(Duration.ofSeconds(1));
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        assertEquals(List.of(first, moreAccurate, slightlyLessAccurateSameProvider, overTwoMinutesNewer), sent);
    }

    @Test
    public void aNearDealPushPostsANotificationThatShowsTheDealAndAFarOneDoesNot() throws Exception {
        Location here = DealRows.phoneSomewhere();
        JSONObject near = deal(here, 1500, "Scones");
        RootActivity activity = Phone.launch();
        consumerLogsIn(activity);

        Location far = new Location(here);
        // 0.03° of latitude is about 3.3 km north (0.03 × 111 195 m), twice as far as the deal.
        far.setLatitude(here.getLatitude() + 0.03);
        push("{\"type\":20,\"id\":\"" + near.optString("objectId") + "\",\"latitude\":" + far.getLatitude() + ",\"longitude\":"
                + far.getLongitude() + ",\"businessTitle\":\"Corner Bakery\",\"dealDiscount\":\"50\",\"dealTitle\":\"Far buns\"}");
        // The push for a distant point posts no notification.
        assertEquals(0, notifications().size());

        // 1500 / 111 195 ≈ 0.0135° puts the pushed point 1500 m north, where the deal is.
        push("{\"type\":20,\"id\":\"" + near.optString("objectId") + "\",\"latitude\":" + (here.getLatitude() + 1500 / 111_195.0)
                + ",\"longitude\":" + here.getLongitude() + ",\"businessTitle\":\"Corner Bakery\",\"dealDiscount\":\"50\",\"dealTitle\":\"Scones\"}");
        assertEquals(1, notifications().size());

        // RootActivity is on top (single top): the system hands it the notification's intent.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, open(notification("Corner Bakery: 50% off Scones")));
        Phone.waitForScreen(activity, DealViewView.class);
        // The push named "Scones" without the tag, so the tagged title shows that the deal view
        // loads the deal row by the pushed id.
        assertEquals("Scones" + tag, Phone.text(activity, R.id.screen_deal_preview_title));
    }

    @Test
    public void anOrderPushOpensItsTransactionColdThroughTheRetailerLoginAndWarmOnTheRunningApp() throws Exception {
        Sales sales = new Sales();
        // The push arrives before any activity exists, as when the app is not running.
        orderPush(sales, "COLD01");
        // Building RootActivity from the notification's intent is the cold start. No one is logged
        // in, so the retailer login comes first.
        RootActivity activity = Robolectric.buildActivity(RootActivity.class, open(notification("New order COLD01"))).setup().get();
        Phone.waitForScreen(activity, RetailerLoginView.class);
        Phone.logIn(activity, sales.retailerEmail);
        Phone.waitForScreen(activity, TransactionDetailsView.class);
        Phone.waitFor("the details", () -> Phone.text(activity, R.id.screen_transaction_details_transaction_code).equals("COLD01"));

        orderPush(sales, "WARM01");
        // Warm start: the running activity gets the second order's intent through onNewIntent.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, open(notification("New order WARM01")));
        Phone.waitFor("the second order's details", () -> Phone.top(activity) instanceof TransactionDetailsView
                && Phone.text(activity, R.id.screen_transaction_details_transaction_code).equals("WARM01"));
        // 555-0199 is the phone number Sales gives its consumer, shown as the buyer's contact.
        assertEquals("555-0199", Phone.text(activity, R.id.screen_transaction_details_buyer_contact));
    }
}
