/*
 * Seeds two deals from businesses placed 150 and 160 apart from the phone's position, logs a
 * consumer in and switches the deals list to its map. The test takes the GoogleMap from the first
 * page's map view and projects a point between the two businesses to screen pixels. It then sends
 * synthetic touches there until the marker dialog is on top, pages once and opens the deal it
 * stopped on. The private tap helper sends the down and up events straight to the view it is
 * given, in that view's own pixel coordinates.
 */
package ca.gartetor.app.presentation.deals;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.location.Location;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.custom.PresentedMapView;
import ca.gartetor.app.presentation.deals.deal_view.DealViewView;
import ca.gartetor.app.presentation.deals.map_deals.DealMarkerDialogView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

/**
 * The deals map: two deals side by side make one cluster, whose tap opens the marker dialog; the
 * dialog pages between them and opens the deal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DealRows.TALL_SCREEN)
public class MapDealsTest extends Phone {
    @Test
    public void aClusterOpensItsDealsInTheMarkerDialog() throws Exception {
        Location here = DealRows.phoneSomewhere();
        String tag = DealRows.tag();
        DealRows.deal(DealRows.business("Taco Stand", here, 150, true), "Taco" + tag, 3.75, 1);
        DealRows.deal(DealRows.business("Churro Cart", here, 160, true), "Churro" + tag, 2.75, 0);
        RootActivity activity = DealRows.consumerLogsIn(false);

        Phone.tap(activity, R.id.screen_list_deals_map_btn);
        Phone.waitForScreen(activity, MapDealsView.class);
        PresentedMapView mapView = (PresentedMapView) ((ViewGroup) Phone.top(activity)
                .findViewById(R.id.screen_map_deals_viewpager)).getChildAt(0).findViewById(R.id.view_deals_map);
        // A one-element array lets the callback store the map. map[0] is read on the next line, so
        // this only works if getMap calls back before it returns.
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMap(googleMap -> map[0] = googleMap);
        // 155 / 111_000.0 turns 155 metres into degrees of latitude at about 111,000 m per degree,
        // roughly 0.0014°. 155 lies between the 150 and 160 given to the two businesses, so the
        // point falls on their shared cluster.
        Point cluster = map[0].getProjection().toScreenLocation(
                new LatLng(here.getLatitude() + 155 / 111_000.0, here.getLongitude()));
        // The tap is sent again on every poll until the dialog is on top, so a tap that lands
        // before the markers are clustered is simply retried.
        Phone.waitFor("the marker dialog", () -> {
            tap(mapView, cluster);
            return Phone.top(activity) instanceof DealMarkerDialogView;
        });

        // A set is used because the order in which the dialog shows the two deals is not checked;
        // only that both titles appear across the two pages.
        Set<String> shown = new HashSet<>();
        shown.add(Phone.text(activity, R.id.screen_deal_preview_title));
        Phone.tap(activity, R.id.next);
        String second = Phone.text(activity, R.id.screen_deal_preview_title);
        shown.add(second);
        assertEquals(Set.of("Taco" + tag, "Churro" + tag), shown);

        // The deal that opens is the one the dialog was paged to, so its title must equal second.
        Phone.tap(activity, R.id.screen_deal_view_layout);
        Phone.waitForScreen(activity, DealViewView.class);
        assertEquals(second, Phone.text(activity, R.id.screen_deal_preview_title));
    }

    /**
     * Both events share the down time now, and the up comes 50 ms later at the same point with no
     * meta state, which the view reads as a plain tap.
     */
    private static void tap(View view, Point point) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
    }
}
