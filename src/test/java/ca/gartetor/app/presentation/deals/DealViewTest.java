/*
 * Opens a tagged deal priced 4.00 from the consumer's list and checks the detail screen against
 * the business DealRows created: its name, its distance and, once loaded, its closing-hour text
 * and website. It then checks the total after the quantity is changed.
 */
package ca.gartetor.app.presentation.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.deals.deal_view.DealViewView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A deal opened from the list: its business (distance, closing hour, website) and the total of the
 * chosen quantity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DealRows.TALL_SCREEN)
public class DealViewTest extends Phone {
    @Test
    public void dealShowsItsBusinessAndTheTotalOfTheChosenQuantity() throws Exception {
        JSONObject deal = DealRows.oneDealNearby("Bakery Bleu", "Lemon tart", 4.00, 0);
        RootActivity activity = DealRows.consumerLogsIn(false);

        DealRows.row(activity, deal.getString("title")).performClick();
        Phone.waitForScreen(activity, DealViewView.class);
        // The business closes at 23:59 today, so the text starts with the opening-until string;
        // waiting for it shows that the business details have arrived.
        Phone.waitFor("the closing hour", () -> Phone.text(activity, R.id.screen_deal_view_business_close_hour)
                .startsWith(activity.getString(R.string.view_deal_opening_until)));
        assertEquals("Bakery Bleu", Phone.text(activity, R.id.screen_deal_view_business_name));
        // oneDealNearby puts the business 300 m north of the phone, which is shown as 0.3km.
        assertEquals("0.3km", Phone.text(activity, R.id.screen_deal_view_business_distance));
        assertTrue(Phone.top(activity).findViewById(R.id.screen_deal_view_business_website).isShown());

        // The quantity goes 1 → 2 → 3 → 2, so the total is 2 × 4.00 = $8.00.
        Phone.tap(activity, R.id.screen_deal_view_plus_button);
        Phone.tap(activity, R.id.screen_deal_view_plus_button);
        Phone.tap(activity, R.id.screen_deal_view_minus_button);
        assertEquals("2", Phone.text(activity, R.id.screen_deal_view_quantity));
        assertEquals("$8.00", Phone.text(activity, R.id.screen_deal_view_total_price));
    }
}
