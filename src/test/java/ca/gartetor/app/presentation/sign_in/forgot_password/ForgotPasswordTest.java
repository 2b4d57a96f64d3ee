/*
 * Drives the forgot-password flow end to end in Robolectric. Each test prepares the server's
 * users, then requestReset walks from the consumer login to the reset screen and submits an email.
 * The known-email test expects the confirmation toast, a return to the consumer login and a mail
 * addressed to that email, found through mailSentTo. The unknown-email test expects the no-user
 * toast with the reset screen still on top.
 */
package ca.gartetor.app.presentation.sign_in.forgot_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginTest;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * Forgot password from the consumer login against the local server: a known email gets the reset
 * mail, an unknown one shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends Phone {
    /** Opens the forgot-password screen from the consumer login and sends the email. */
    private static RootActivity requestReset(String email) {
        // Reuses the consumer login's opening steps, so the reset screen is reached through the
        // login's own forgot-password link.
        RootActivity activity = CustomerLoginTest.openLogin();
        Phone.tap(activity, R.id.screen_login_forgot_password);
        // The wait comes before typing because the email field belongs to the forgot-password
        // screen, which must be on top first.
        Phone.waitForScreen(activity, ForgotPasswordView.class);
        Phone.type(activity, R.id.screen_forgot_password_email, email);
        Phone.tap(activity, R.id.screen_forgot_password_send);
        return activity;
    }

    /** Whether the mail stand-in holds a mail to the address. */
    public static boolean mailSentTo(String email) {
        try {
            for (JSONObject mail : Backend.mails()) {
                // The match is exact and case-sensitive, so the address must equal the stored "to"
                // field character for character.
                if (email.equals(mail.optString("to"))) {
                    return true;
                }
            }
            return false;
        } catch (IOException | JSONException e) {
            // Read or parse failures become assertion errors, so callers handle no checked
            // exceptions and a failed read fails the test instead of counting as no mail.
            throw new AssertionError(e);
        }
    }

    @Test
    public void resetMailIsSent() {
        String email = Backend.newEmail("forgot");
        Backend.signUp(email, "secret1");

        RootActivity activity = requestReset(email);
        // The toast is compared with the resource text rather than a literal, so the check follows
        // any change to the string resource.
        Phone.waitFor("the confirmation message",
                () -> activity.getString(R.string.screen_forgot_password_confirmation_message).equals(Phone.toast()));
        Phone.waitForScreen(activity, CustomerLoginView.class);
        // Checked only after the screen has gone back to the login, which happens after the
        // confirmation toast.
        assertTrue(mailSentTo(email));
    }

    @Test
    public void unknownEmailIsRefused() {
        String email = Backend.newEmail("nobody");

        RootActivity activity = requestReset(email);
        Phone.waitFor("the no-user message",
                () -> activity.getString(R.string.error_no_user_found_with_email).equals(Phone.toast()));
        // Staying on the reset screen shows the refusal did not navigate back to the login.
        assertEquals(ForgotPasswordView.class, Phone.top(activity).getClass());
    }
}
