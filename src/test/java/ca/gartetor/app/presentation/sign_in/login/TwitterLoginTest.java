/*
 * Drives the Twitter sign-in through ParseTwitterUtils while the test supplies Twitter's OAuth
 * side. logInWithTwitter registers answers for the request-token and access-token endpoints, swaps
 * the library's HTTP client for its plain connection client, taps the Twitter button, completes
 * the OAuth dialog with a callback URL and fills in the phone number dialog. The two tests differ
 * only in whether a TwitterAccount row with an email exists for the id. With one, the user reaches
 * the deals list with email, phone and a Consumer row; without one, the user is logged out, and
 * the user row keeps neither field.
 */
package ca.gartetor.app.presentation.sign_in.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;

import ca.gartetor.app.Backend;
import ca.gartetor.app.OutsideServices;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.deals.ListDealsView;

import com.parse.ParseTwitterUtils;
import com.parse.ParseUser;
import com.parse.internal.signpost.basic.HttpURLConnectionClient;
import com.parse.oauth.OAuth1FlowDialog;
import com.parse.twitter.Twitter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Twitter sign-in from the consumer login, through ParseTwitterUtils against the local server,
 * whose Twitter API stand-in gives the account's email. The test plays Twitter's OAuth: its
 * token endpoints and its sign-in page, which hands the account back.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterLoginTest extends Phone {
    /** A Twitter account id no earlier run has used. */
    private static String newTwitterId() {
        // Clearing the sign bit keeps the id a non-negative decimal number.
        return String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
    }

    /**
     * Taps the Twitter button on the consumer login; Twitter's sign-in page hands the account
     * back, and the phone number is given.
     */
    private static RootActivity logInWithTwitter(String twitterId) throws ReflectiveOperationException {
        // The request token embeds the Twitter id, and the sign-in callback repeats the same
        // token, so both steps of one run refer to one account.
        OutsideServices.answer("api.twitter.com/oauth/request_token",
                "oauth_token=request-" + twitterId + "&oauth_token_secret=request-secret&oauth_callback_confirmed=true");
        // The access-token answer carries user_id and screen_name; user_id is the value the tests
        // later look up under authData.twitter.id.
        OutsideServices.answer("api.twitter.com/oauth/access_token", "oauth_token=token-" + twitterId
                + "&oauth_token_secret=secret-" + twitterId + "&user_id=" + twitterId + "&screen_name=ann" + twitterId);
        RootActivity activity = CustomerLoginTest.openLogin();
        // ParseTwitterUtils opens Twitter's endpoints through OkHttp 2, which makes its own
        // connections; the played answers come through the library's plain connection client.
        Field client = Twitter.class.getDeclaredField("httpURLConnectionClient");
        // The field is private, so access must be opened before it can be replaced.
        client.setAccessible(true);
        // The constructor is looked up by its exact parameter types boolean, Object and Method; if
        // they differ, NoSuchMethodException is thrown, which the method declares through
        // ReflectiveOperationException.
        Constructor<HttpURLConnectionClient> plain = HttpURLConnectionClient.class
                .getDeclaredConstructor(boolean.class, Object.class, Method.class);
        plain.setAccessible(true);
        // Replaced on the instance ParseTwitterUtils returns, before the tap, so the token
        // requests made after the tap go through the plain client.
        client.set(ParseTwitterUtils.getTwitter(), plain.newInstance(false, null, null));
        Phone.tap(activity, R.id.twitter_login_button);

        // Only an OAuth1FlowDialog counts, so any other dialog that is latest while the token
        // request runs is ignored.
        Phone.waitFor("Twitter's sign-in page", () -> ShadowDialog.getLatestDialog() instanceof OAuth1FlowDialog);
        Dialog signIn = ShadowDialog.getLatestDialog();
        WebView page = OutsideServices.page(signIn);
        // The callback URL repeats the request token from the first answer together with a
        // verifier, completing the page's part of the OAuth exchange.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "twitter-oauth://complete?oauth_token=request-" + twitterId + "&oauth_verifier=verifier");

        // ProgressDialog is a subclass of AlertDialog, so it is excluded to be sure the latest
        // dialog is the phone number prompt.
        Phone.waitFor("the phone number dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("5145550123");
        // The phone number is given in both tests, so the account without an email is refused only
        // after this step.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return activity;
    }

    private static JSONObject twitterUser(String twitterId) {
        // Looks the user up by the Twitter id in authData, the one field both tests know, since
        // the refused account has no email.
        return Backend.find("_User", "{\"authData.twitter.id\":\"" + twitterId + "\"}");
    }

    @Test
    public void newTwitterUserWithEmailReachesTheDealsList() throws ReflectiveOperationException {
        String twitterId = newTwitterId();
        String email = Backend.newEmail("twitter");
        // The TwitterAccount row ties the email to this Twitter id on the server; the refusal test
        // creates none.
        Backend.create("TwitterAccount", "{\"twitterId\":\"" + twitterId + "\",\"email\":\"" + email + "\"}");
        RootActivity activity = logInWithTwitter(twitterId);

        Phone.waitForScreen(activity, ListDealsView.class);
        JSONObject user = twitterUser(twitterId);
        assertEquals(email, user.optString("email"));
        assertEquals("(514) 555-0123", user.optString("phoneNumber"));
        assertNotNull(Backend.find("Consumer", "{\"user\":" + Backend.userPointer(user) + "}"));
    }

    @Test
    public void accountWithoutEmailIsRefusedAndLoggedOut() throws ReflectiveOperationException {
        String twitterId = newTwitterId();
        RootActivity activity = logInWithTwitter(twitterId);

        Phone.waitFor("the logout", () -> ParseUser.getCurrentUser() == null);
        assertEquals(CustomerLoginView.class, Phone.top(activity).getClass());
        JSONObject user = twitterUser(twitterId);
        // With a null default, optString gives null only when the field is absent, so the refused
        // account saved neither email nor phone number.
        assertNull(user.optString("email", null));
        assertNull(user.optString("phoneNumber", null));
        // No Consumer row exists for the refused account even though a phone number was typed.
        assertNull(Backend.find("Consumer", "{\"user\":" + Backend.userPointer(user) + "}"));
    }
}
