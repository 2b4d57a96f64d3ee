package ca.gartetor.app.presentation.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.deals.deal_preview.DealPreviewView;
import ca.gartetor.app.presentation.deals.new_deal.NewDealView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/**
 * Preview and publish: a new deal is saved with its picture and dates and listed among the active
 * deals; a modified deal is saved on the same row, a duplicate on a new one with a range dragged over
 * three days; the preview is refused without a picture, with the end before the start and without
 * dates.
 */
@RunWith(RobolectricTestRunner.class)
public class DealPreviewTest extends Phone {

    /** Previews the form and publishes it; My deals opens again. */
    static void publish(RootActivity activity) {
        Phone.tap(activity, R.id.screen_new_deal_preview);
        Phone.waitForScreen(activity, DealPreviewView.class);
        Phone.tap(activity, R.id.screen_deal_preview_publish);
        Phone.waitForScreen(activity, MyDealsView.class);
    }

    static JSONObject deal(Retailers retailer, String description) {
        return Backend.find("Deal", "{\"retailer\":" + Backend.userPointer(retailer.user)
                + ",\"description\":\"" + description + "\"}");
    }

    @Test
    public void publishedDealIsListedThenModifiedAndDuplicated() throws IOException {
        Retailers retailer = new Retailers(false);
        NewDealTest.closesToday(retailer, 2358);
        RootActivity activity = NewDealTest.openNewDeal(retailer);
        NewDealTest.fill(activity, "Apple pie");
        publish(activity);
        MyDealsTest.waitForTitles(activity, 0, List.of("Apple pie"));

        JSONObject saved = deal(retailer, "Warm from the oven");
        assertTrue(saved.has("pictureFile"));
        assertEquals(14.0, saved.optDouble("discountPrice"), 0.001);
        assertEquals("apple pie", saved.optString("titleLowerCase"));
        assertEquals(1, saved.optInt("quantityLeft"));
        assertTrue(saved.has("location"));
        assertTrue(Backend.find("DateRange", "{\"deal\":" + Backend.pointer("Deal", saved) + "}") != null);

        // The modified deal is saved with the new picture it was given.
        DealRowsTest.openFirst(activity);
        Phone.type(activity, R.id.screen_new_deal_description, "Still warm");
        NewDealTest.pickPicture(activity);
        publish(activity);
        MyDealsTest.waitForTitles(activity, 0, List.of("Apple pie"));
        JSONObject modified = deal(retailer, "Still warm");
        assertEquals(saved.optString("objectId"), modified.optString("objectId"));
        assertNotEquals(saved.optJSONObject("pictureFile").optString("name"),
                modified.optJSONObject("pictureFile").optString("name"));

        // A duplicate keeps the fields but not the dates.
        DealRowsTest.drag(activity, 0, -250);
        Phone.waitForScreen(activity, NewDealView.class);
        NewDealTest.pickToday(activity, 2);
        publish(activity);
        MyDealsTest.waitForTitles(activity, 0, List.of("Apple pie", "Apple pie"));
        // Its range, dragged from today over two more days, is one DateRange row from today's start
        // to the end of the day after tomorrow.
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        assertNotNull(Backend.find("DateRange", "{\"deal\":{\"$inQuery\":{\"className\":\"Deal\",\"where\":{\"retailer\":"
                + Backend.userPointer(retailer.user) + "}}},\"beginDate\":" + Backend.date(today.atStartOfDay(zone).toInstant())
                + ",\"endDate\":{\"$gt\":" + Backend.date(today.plusDays(2).atStartOfDay(zone).toInstant())
                + ",\"$lt\":" + Backend.date(today.plusDays(3).atStartOfDay(zone).toInstant()) + "}}"));
    }

    @Test
    public void previewIsRefusedWithoutPictureWithEndBeforeStartAndWithoutDates() throws IOException {
        Retailers retailer = new Retailers(false);
        NewDealTest.closesToday(retailer, 2358);
        RootActivity activity = NewDealTest.openNewDeal(retailer);
        Phone.type(activity, R.id.screen_new_deal_title, "Fig cake");
        Phone.type(activity, R.id.screen_new_deal_description, "Soft");
        Phone.type(activity, R.id.screen_new_deal_regular_price, "12.00");
        NewDealTest.pickToday(activity, 0);
        Phone.tap(activity, R.id.screen_new_deal_preview);
        assertEquals(activity.getString(R.string.new_deal_error_no_image), Phone.toast());

        NewDealTest.pickPicture(activity);
        NewDealTest.pickStartTime(activity, 23, 59);
        Phone.tap(activity, R.id.screen_new_deal_preview);
        assertEquals(activity.getString(R.string.new_deal_error_start_time_after_end_time), Phone.toast());

        NewDealTest.pickStartTime(activity, 0, 5);
        shadowMenuReset(activity);
        Phone.type(activity, R.id.screen_new_deal_title, "Fig cake");
        Phone.type(activity, R.id.screen_new_deal_description, "Soft");
        Phone.tap(activity, R.id.screen_new_deal_preview);
        assertEquals(activity.getString(R.string.new_deal_error_no_dates), Phone.toast());
        assertEquals(NewDealView.class, Phone.top(activity).getClass());
    }

    /** The reset menu clears the form, dates included. */
    static void shadowMenuReset(RootActivity activity) {
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.menu_new_deal_reset);
        Phone.idle(java.time.Duration.ofSeconds(1));
    }
}
