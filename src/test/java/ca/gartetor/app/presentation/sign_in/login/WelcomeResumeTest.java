package ca.gartetor.app.presentation.sign_in.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.deals.ListDealsView;

import com.parse.ParseException;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The welcome screen resumes a stored session (a user logged in before the app starts): a consumer
 * comes back to the deals list without logging in again; a user without a Consumer row is logged
 * out.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeResumeTest extends Phone {
    @Test
    public void storedConsumerSessionResumesToTheDealsList() throws ParseException {
        String email = Backend.newEmail("consumer");
        JSONObject user = Backend.signUp(email, "secret1");
        Backend.create("Consumer", "{\"user\":" + Backend.userPointer(user) + "}");
        ParseUser.logIn(email, "secret1");

        RootActivity activity = Phone.launch();
        Phone.waitForScreen(activity, ListDealsView.class);
    }

    @Test
    public void storedUserWithoutConsumerIsLoggedOut() throws ParseException {
        String email = Backend.newEmail("user");
        Backend.signUp(email, "secret1");
        ParseUser.logIn(email, "secret1");

        RootActivity activity = Phone.launch();
        Phone.waitFor("the login error", () -> activity.getString(R.string.screen_login_error).equals(Phone.toast()));
        assertNull(ParseUser.getCurrentUser());
        assertEquals(WelcomeLoginView.class, Phone.top(activity).getClass());
    }
}
