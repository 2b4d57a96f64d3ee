package ca.gartetor.app.presentation.sign_in.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.deals.MyDealsView;
import ca.gartetor.app.presentation.sign_up.PaymentView;
import ca.gartetor.app.presentation.sign_up.WaitingForActivationView;

import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Retailer login against the local server: the Retailer row's payment account id, verified and
 * active flags decide between the payment screen, the waiting screen, the inactive message and
 * My deals.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailerLoginTest extends Phone {
    /**
     * Signs up a retailer whose Retailer row has the given fields, and logs in through the partner
     * login screen.
     */
    public static RootActivity logInRetailer(String stripeAccountId, boolean verified, boolean active) {
        String email = Backend.newEmail("retailer");
        JSONObject user = Backend.signUp(email, "secret1");
        Backend.create("Retailer", "{\"user\":" + Backend.userPointer(user)
                + (stripeAccountId == null ? "" : ",\"stripeAccountId\":\"" + stripeAccountId + "\"")
                + ",\"verified\":" + verified + ",\"active\":" + active + "}");
        return logIn(email);
    }

    /** Starts the app and logs in with the email (password secret1) through the partner login. */
    public static RootActivity logIn(String email) {
        RootActivity activity = Phone.launch();
        Phone.tap(activity, R.id.screen_welcome_partner_btn);
        Phone.waitForScreen(activity, RetailerLoginView.class);
        Phone.logIn(activity, email);
        return activity;
    }

    @Test
    public void retailerWithoutPaymentAccountGoesToPayment() {
        RootActivity activity = logInRetailer(null, true, true);
        Phone.waitForScreen(activity, PaymentView.class);
    }

    @Test
    public void unverifiedRetailerWaitsForActivation() {
        RootActivity activity = logInRetailer("acct_test", false, true);
        Phone.waitForScreen(activity, WaitingForActivationView.class);
    }

    @Test
    public void inactiveRetailerIsToldAndLoggedOut() {
        RootActivity activity = logInRetailer("acct_test", true, false);
        Phone.waitFor("the inactive-account message",
                () -> activity.getString(R.string.screen_login_account_inactive).equals(Phone.toast()));
        assertEquals(RetailerLoginView.class, Phone.top(activity).getClass());
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void activeRetailerOpensMyDeals() {
        RootActivity activity = logInRetailer("acct_test", true, true);
        Phone.waitForScreen(activity, MyDealsView.class);
    }
}
