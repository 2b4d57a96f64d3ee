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
import java.util.HashMap;
import java.util.Map;
import java.util.function.DoubleUnaryOperator;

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
    /** A deal of the business that ended an hour ago. */
    public final JSONObject endedDeal;
    private final JSONObject tax;
    private final Map<String, Instant> ends = new HashMap<>();

    /** A business in the province (its Tax row is the server's) and its deals. */
    public Sales(String province) {
        tax = Backend.find("Tax", "{\"province\":\"" + province + "\"}");
        retailerUser = Backend.signUp(retailerEmail, "secret1");
        Backend.create("Retailer", "{\"user\":" + Backend.userPointer(retailerUser)
                + ",\"stripeAccountId\":\"acct_test\",\"verified\":true,\"active\":true}");
        business = Backend.create("Business", "{\"name\":\"Corner Bakery\",\"address\":\"1 Main St\",\"tel\":\"555-0100\""
                + ",\"province\":\"" + province + "\",\"location\":{\"__type\":\"GeoPoint\",\"latitude\":45.5,\"longitude\":-73.57}"
                + ",\"retailer\":" + Backend.userPointer(retailerUser) + "}");
        deal = deal(Instant.now().plus(Duration.ofHours(2)));
        endedDeal = deal(Instant.now().minus(Duration.ofHours(1)));
        consumerUser = Backend.create("_User", "{\"username\":\"" + consumerEmail + "\",\"email\":\"" + consumerEmail
                + "\",\"password\":\"secret1\",\"firstName\":\"Test\",\"lastName\":\"Buyer\",\"phoneNumber\":\"555-0199\"}");
        Backend.create("Consumer", "{\"user\":" + Backend.userPointer(consumerUser) + ",\"stripeCardId\":\"card_test\",\"last4\":\"4242\"}");
    }

    /** A business in Ontario (HST 13 %). */
    public Sales() {
        this("ON");
    }

    /** A deal of the business that ends at the time. */
    public JSONObject deal(Instant end) {
        JSONObject deal = Backend.create("Deal", "{\"title\":\"Croissants\",\"business\":" + Backend.pointer("Business", business)
                + ",\"retailer\":" + Backend.userPointer(retailerUser) + ",\"active\":true,\"quantity\":20"
                + ",\"regularPrice\":8,\"discountPrice\":5,\"startTime\":" + Backend.date(end.minus(Duration.ofHours(4)))
                + ",\"endTime\":" + Backend.date(end) + "}");
        ends.put(deal.optString("objectId"), end);
        return deal;
    }

    /**
     * An order of the deal at $5 each, redeemed at the given time or not (null), with the code;
     * the rest as createOrder fills it: prices, taxes, totals, redeemBy the deal's end, readable by
     * the consumer and the retailer.
     */
    public JSONObject order(JSONObject deal, int quantity, Instant redeemedAt, String code) {
        double subtotal = 5.0 * quantity;
        double hst = cents(subtotal * tax.optDouble("hst"), Math::ceil);
        double gst = cents(subtotal * tax.optDouble("gst"), Math::ceil);
        double pst = cents(subtotal * tax.optDouble("pst"), Math::ceil);
        double gross = cents(subtotal + hst + gst + pst, Math::round);
        double commission = cents(subtotal * 0.1, Math::round);
        double commissionTax = cents(commission * (tax.optDouble("hst") + tax.optDouble("gst") + tax.optDouble("pst")), Math::round);
        double stripeFee = cents(gross * 0.029 + 0.3, Math::round);
        String readers = "\"" + consumerUser.optString("objectId") + "\":{\"read\":true},\"" + retailerUser.optString("objectId") + "\":{\"read\":true}";
        return Backend.create("Order", "{\"deal\":" + Backend.pointer("Deal", deal) + ",\"business\":" + Backend.pointer("Business", business)
                + ",\"retailer\":" + Backend.userPointer(retailerUser) + ",\"consumer\":" + Backend.userPointer(consumerUser)
                + ",\"quantity\":" + quantity + ",\"price\":5,\"subtotal\":" + subtotal + ",\"hst\":" + hst + ",\"gst\":" + gst
                + ",\"pst\":" + pst + ",\"grossTotal\":" + gross + ",\"commission\":" + commission + ",\"commissionTax\":"
                + commissionTax + ",\"stripeFee\":" + stripeFee + ",\"netTotal\":" + cents(gross - commission - commissionTax - stripeFee, Math::round)
                + ",\"isDutyFree\":false,\"redeemBy\":" + Backend.date(ends.get(deal.optString("objectId"))) + ",\"transactionCode\":\"" + code + "\""
                + (redeemedAt == null ? "" : ",\"redeemedAt\":" + Backend.date(redeemedAt)) + ",\"ACL\":{" + readers + "}}");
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
        return logInRetailer(Phone.launch());
    }

    /** Logs the retailer in through the partner login from the welcome screen; My deals shows. */
    public RootActivity logInRetailer(RootActivity activity) {
        Phone.tap(activity, R.id.screen_welcome_partner_btn);
        Phone.waitForScreen(activity, RetailerLoginView.class);
        return logIn(activity, retailerEmail, MyDealsView.class);
    }

    private static RootActivity logIn(RootActivity activity, String email, Class<? extends View> screen) {
        Phone.logIn(activity, email);
        Phone.waitForScreen(activity, screen);
        return activity;
    }

    /** The page at the position of the pager with the id on the screen on top. */
    public static View page(RootActivity activity, int pagerId, int position) {
        return ((ViewGroup) Phone.top(activity).findViewById(pagerId)).getChildAt(position);
    }

    private static double cents(double amount, DoubleUnaryOperator rounding) {
        return rounding.applyAsDouble(Math.round(amount * 1e6) / 1e4) / 100;
    }
}
