package ca.gartetor.app.presentation.deals;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginTest;

import org.json.JSONObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

/**
 * A verified, active retailer with a business, as the sign-up leaves them (rows set with the master
 * key), their deals, and the way to My deals through the partner login.
 */
final class Retailers {
    JSONObject user;
    JSONObject business;
    private String email;

    Retailers(boolean grocery) {
        email = Backend.newEmail("retailer");
        user = Backend.signUp(email, "secret1");
        Backend.create("Retailer", "{\"user\":" + Backend.userPointer(user)
                + ",\"stripeAccountId\":\"acct_test\",\"verified\":true,\"active\":true}");
        business = Backend.create("Business", "{\"name\":\"Patisserie Test\",\"address\":\"1 rue Test\""
                + ",\"retailer\":" + Backend.userPointer(user) + ",\"isEpicerie\":" + grocery
                + ",\"location\":{\"__type\":\"GeoPoint\",\"latitude\":45.5,\"longitude\":-73.6}}");
    }

    /**
     * A deal of this retailer, published from now to the given end, with one date range over the
     * given days from today.
     */
    JSONObject deal(String title, int endHours, int firstDay, int lastDay) {
        Instant now = Instant.now();
        JSONObject deal = Backend.create("Deal", "{\"title\":\"" + title + "\",\"description\":\"Fresh\""
                + ",\"quantity\":5,\"regularPrice\":10,\"discountPrice\":6,\"discount\":40,\"flavour\":0"
                + ",\"active\":true,\"version\":2"
                + ",\"startTime\":" + Backend.date(now.minus(1, ChronoUnit.HOURS))
                + ",\"endTime\":" + Backend.date(now.plus(endHours, ChronoUnit.HOURS))
                + ",\"retailer\":" + Backend.userPointer(user)
                + ",\"business\":" + Backend.pointer("Business", business) + "}");
        Backend.create("DateRange", "{\"deal\":" + Backend.pointer("Deal", deal)
                + ",\"beginDate\":" + Backend.date(now.plus(firstDay, ChronoUnit.DAYS).minus(1, ChronoUnit.HOURS))
                + ",\"endDate\":" + Backend.date(now.plus(lastDay, ChronoUnit.DAYS).plus(2, ChronoUnit.HOURS)) + "}");
        if (lastDay < 0) {
            // Its dates are over: the server's job closes it, as it does every minute.
            Backend.runJob("closeEndedDeals");
            String where = "{\"objectId\":\"" + deal.optString("objectId") + "\",\"active\":false}";
            Phone.waitFor("the ended deal closed", () -> Backend.find("Deal", where) != null);
        }
        return deal;
    }

    /** Starts the app and logs in through the partner login; My deals opens. */
    RootActivity logIn() {
        RootActivity activity = RetailerLoginTest.logIn(email);
        Phone.waitForScreen(activity, MyDealsView.class);
        return activity;
    }
}
