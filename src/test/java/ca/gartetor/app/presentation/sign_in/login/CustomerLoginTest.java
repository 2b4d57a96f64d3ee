/*
 * Exercises the consumer login screen against the local server. openLogin launches the app and
 * moves from the welcome screen to the consumer login; the forgot-password, Facebook and Twitter
 * tests use it too. One test creates a user plus a Consumer row pointing at it and expects the
 * deals list. One enters a malformed email and a three-character password and reads each field's
 * error text. One uses a wrong password and expects the refusal toast, with the login still on
 * top.
 */
package ca.gartetor.app.presentation.sign_in.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.deals.ListDealsView;

import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Consumer login against the local server: good credentials open the deals list, invalid fields
 * show their validation messages, a wrong password shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerLoginTest extends Phone {
    /** Starts the app and opens the consumer login from the welcome screen. */
    public static RootActivity openLogin() {
        RootActivity activity = Phone.launch();
        Phone.tap(activity, R.id.screen_welcome_consumer_btn);
        // Returning only after the login screen is on top lets callers tap its buttons straight
        // away.
        Phone.waitForScreen(activity, CustomerLoginView.class);
        return activity;
    }

    @Test
    public void consumerLogsInToTheDealsList() {
        String email = Backend.newEmail("consumer");
        JSONObject user = Backend.signUp(email, "secret1");
        // Links a Consumer row to the new user through a pointer, so the account exists both as a
        // user and as a consumer before logging in.
        Backend.create("Consumer", "{\"user\":" + Backend.userPointer(user) + "}");

        RootActivity activity = openLogin();
        // Only the email is passed; the account was created with secret1 so that it matches the
        // password Phone.logIn enters.
        Phone.logIn(activity, email);
        Phone.waitForScreen(activity, ListDealsView.class);
    }

    @Test
    public void invalidFieldsShowTheirMessagesAndDoNotLogIn() {
        RootActivity activity = openLogin();
        // "not-an-email" fails the email check and "abc" has three characters, fewer than the five
        // the password message asks for, so both fields should get an error.
        Phone.type(activity, R.id.screen_login_name, "not-an-email");
        Phone.type(activity, R.id.screen_login_password, "abc");
        Phone.tap(activity, R.id.screen_login_button);

        // The errors are read straight after the tap with no wait, so validation must already have
        // run by the time the tap returns.
        CustomerLoginView view = (CustomerLoginView) Phone.top(activity);
        assertEquals(activity.getString(R.string.invalid_email),
                ((EditText) view.findViewById(R.id.screen_login_name)).getError().toString());
        assertEquals(activity.getString(R.string.password_at_least_5),
                ((EditText) view.findViewById(R.id.screen_login_password)).getError().toString());
        // No current user shows that validation stopped the attempt before any sign-in happened.
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void wrongPasswordIsRefused() {
        String email = Backend.newEmail("consumer");
        Backend.signUp(email, "secret1");

        RootActivity activity = openLogin();
        Phone.type(activity, R.id.screen_login_name, email);
        Phone.type(activity, R.id.screen_login_password, "wrong-password");
        Phone.tap(activity, R.id.screen_login_button);
        Phone.waitFor("the wrong-password message",
                () -> activity.getString(R.string.error_wrong_email_or_password).equals(Phone.toast()));
        // The login screen stays on top after the refusal rather than moving on.
        assertEquals(CustomerLoginView.class, Phone.top(activity).getClass());
    }
}
