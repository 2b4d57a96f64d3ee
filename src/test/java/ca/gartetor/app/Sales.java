package ca.gartetor.app;

import android.view.View;
import android.view.ViewGroup;

import ca.gartetor.app.presentation.deals.ListDealsView;
import ca.gartetor.app.presentation.deals.MyDealsView;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginView;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginView;

import org.json.JSONObject;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

/**
 * A retailer's business with one deal and a consumer, set up with the master key the way the
 * server's own code leaves them, and orders of that deal filled as cloud createOrder fills them.
 */
public final class Sales {
    public final String retailerEmail = Backend.newEmail("retailer");
    public final String consumerEmail = Backend.newEmail("consumer");
    public final JSONObject retailerUser;
    public final JSONObject consumerUser;
    public final JSONObject business;
    public final JSONObject deal;
    private final double[] rates;

    /**
     * A business in the province (with its Tax row: hst, gst, pst rates) and a deal of it that
     * ends at the given time.
     */
    public Sales(String province, double hst, double gst, double pst, Instant dealEnd) {
        rates = new double[] {hst, gst, pst};
        if (Backend.find("Tax", "{\"province\":\"" + province + "\"}") == null) {
            Backend.create("Tax", "{\"province\":\"" + province + "\",\"hst\":" + hst + ",\"gst\":" + gst + ",\"pst\":" + pst + "}");
        }
        retailerUser = Backend.signUp(retailerEmail, "secret1");
        Backend.create("Retailer", "{\"user\":" + Backend.userPointer(retailerUser)
                + ",\"stripeAccountId\":\"acct_test\",\"verified\":true,\"active\":true}");
        business = Backend.create("Business", "{\"name\":\"Corner Bakery\",\"address\":\"1 Main St\",\"tel\":\"555-0100\""
                + ",\"province\":\"" + province + "\",\"location\":{\"__type\":\"GeoPoint\",\"latitude\":45.5,\"longitude\":-73.57}"
                + ",\"retailer\":" + Backend.userPointer(retailerUser) + "}");
        deal = Backend.create("Deal", "{\"title\":\"Croissants\",\"business\":" + pointer("Business", business)
                + ",\"retailer\":" + Backend.userPointer(retailerUser) + ",\"active\":true,\"quantity\":20"
                + ",\"regularPrice\":8,\"discountPrice\":5,\"startTime\":" + date(dealEnd.minus(Duration.ofHours(4)))
                + ",\"endTime\":" + date(dealEnd) + "}");
        consumerUser = Backend.create("_User", "{\"username\":\"" + consumerEmail + "\",\"email\":\"" + consumerEmail
                + "\",\"password\":\"secret1\",\"firstName\":\"Test\",\"lastName\":\"Buyer\",\"phoneNumber\":\"555-0199\"}");
        Backend.create("Consumer", "{\"user\":" + Backend.userPointer(consumerUser) + "}");
    }

    /** A business in Ontario (HST 13 %) whose deal ends in two hours. */
    public Sales() {
        this("ON", 0.13, 0, 0, Instant.now().plus(Duration.ofHours(2)));
    }

    /**
     * An order of the deal at $5 each, to be redeemed by the given time, redeemed at the given
     * time or not (null), with the code: prices, taxes and totals as createOrder computes them.
     */
    public JSONObject order(int quantity, Instant redeemBy, Instant redeemedAt, String code) {
        double subtotal = 5.0 * quantity;
        double hst = round(subtotal * rates[0]);
        double gst = round(subtotal * rates[1]);
        double pst = round(subtotal * rates[2]);
        double gross = subtotal + hst + gst + pst;
        double commission = round(subtotal * 0.1);
        double commissionTax = round(commission * 0.13);
        double stripeFee = round(gross * 0.029 + 0.3);
        return Backend.create("Order", "{\"deal\":" + pointer("Deal", deal) + ",\"business\":" + pointer("Business", business)
                + ",\"retailer\":" + Backend.userPointer(retailerUser) + ",\"consumer\":" + Backend.userPointer(consumerUser)
                + ",\"quantity\":" + quantity + ",\"price\":5,\"subtotal\":" + subtotal + ",\"hst\":" + hst + ",\"gst\":" + gst
                + ",\"pst\":" + pst + ",\"grossTotal\":" + gross + ",\"commission\":" + commission + ",\"commissionTax\":"
                + commissionTax + ",\"stripeFee\":" + stripeFee + ",\"netTotal\":" + round(gross - commission - commissionTax - stripeFee)
                + ",\"isDutyFree\":false,\"redeemBy\":" + date(redeemBy) + ",\"transactionCode\":\"" + code + "\""
                + (redeemedAt == null ? "" : ",\"redeemedAt\":" + date(redeemedAt)) + "}");
    }

    /** Starts the app and logs the consumer in; the deals list shows. */
    public RootActivity logInConsumer() {
        RootActivity activity = Phone.launch();
        Phone.tap(activity, R.id.screen_welcome_consumer_btn);
        Phone.waitForScreen(activity, CustomerLoginView.class);
        return logIn(activity, consumerEmail, ListDealsView.class);
    }

    /** Starts the app and logs the retailer in through the partner login; My deals shows. */
    public RootActivity logInRetailer() {
        RootActivity activity = Phone.launch();
        Phone.tap(activity, R.id.screen_welcome_partner_btn);
        Phone.waitForScreen(activity, RetailerLoginView.class);
        return logIn(activity, retailerEmail, MyDealsView.class);
    }

    private static RootActivity logIn(RootActivity activity, String email, Class<? extends View> screen) {
        Phone.type(activity, R.id.screen_login_name, email);
        Phone.type(activity, R.id.screen_login_password, "secret1");
        Phone.tap(activity, R.id.screen_login_button);
        Phone.waitForScreen(activity, screen);
        return activity;
    }

    /** The page at the position of the pager with the id on the screen on top. */
    public static View page(RootActivity activity, int pagerId, int position) {
        return ((ViewGroup) Phone.top(activity).findViewById(pagerId)).getChildAt(position);
    }

    /** A pointer to the row of the class, as a JSON field value. */
    public static String pointer(String className, JSONObject row) {
        return "{\"__type\":\"Pointer\",\"className\":\"" + className + "\",\"objectId\":\"" + row.optString("objectId") + "\"}";
    }

    /** A date as a JSON field value. */
    public static String date(Instant instant) {
        return "{\"__type\":\"Date\",\"iso\":\"" + instant.truncatedTo(ChronoUnit.MILLIS) + "\"}";
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
