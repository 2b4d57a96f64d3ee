/*
 * Checks both buttons of the welcome screen in one test. Each tap is checked by the login screen
 * it opens and by the login_as extra it leaves on the activity's intent. The back press between
 * the two taps brings the welcome screen back, so the partner button can be reached.
 */
package ca.gartetor.app.presentation.sign_in.login;

import static org.junit.Assert.assertEquals;

import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts from its launcher intent on the welcome screen, whose two buttons lead to the
 * consumer and the partner login.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeLoginTest extends Phone {
    @Test
    public void welcomeButtonsOpenTheConsumerAndPartnerLogins() {
        RootActivity activity = Phone.launch();
        Phone.waitForScreen(activity, WelcomeLoginView.class);

        Phone.tap(activity, R.id.screen_welcome_consumer_btn);
        Phone.waitForScreen(activity, CustomerLoginView.class);
        assertEquals("consumer", activity.getIntent().getStringExtra("login_as"));

        activity.onBackPressed();
        Phone.waitForScreen(activity, WelcomeLoginView.class);
        Phone.tap(activity, R.id.screen_welcome_partner_btn);
        Phone.waitForScreen(activity, RetailerLoginView.class);
        // The partner button is checked against the value retailer, not partner.
        assertEquals("retailer", activity.getIntent().getStringExtra("login_as"));
    }
}
