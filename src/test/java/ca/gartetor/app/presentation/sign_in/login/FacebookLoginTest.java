/*
 * Drives the Facebook sign-in through the SDK's own activity while the test supplies Facebook's
 * side. logInWithFacebook registers a Graph API profile, taps the button, builds the
 * FacebookActivity the app asked for, feeds its login page a success redirect carrying a token and
 * a signed request, and hands that activity's result back to the login screen. The tests then
 * check the server rows: a new account is asked for a phone number and gets a Consumer row; a
 * returning one is updated from the profile without the dialog; cancelling the dialog logs out and
 * creates no Consumer.
 */
package ca.gartetor.app.presentation.sign_in.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;

import ca.gartetor.app.Backend;
import ca.gartetor.app.OutsideServices;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.deals.ListDealsView;

import com.facebook.FacebookActivity;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.UUID;

/**
 * Facebook sign-in from the consumer login, through the real Facebook SDK and ParseFacebookUtils
 * against the local server. The test plays Facebook: its sign-in page answers with a token for
 * the account, its Graph API with the account's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest extends Phone {
    /** A Facebook account id no earlier run has used. */
    private static String newFacebookId() {
        // Masking with Long.MAX_VALUE clears the sign bit, so the id is a non-negative decimal
        // string; for example, high bits of -5 become 9223372036854775803.
        return String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
    }

    /**
     * Taps the Facebook button on the consumer login; Facebook's sign-in page, started for a
     * result, answers a token for the account, whose profile Facebook's Graph API gives.
     */
    private static RootActivity logInWithFacebook(String facebookId, String email) {
        // Registered before the tap so the profile is ready when the SDK asks for it after login;
        // Ann is the first name the tests later find on the user.
        OutsideServices.answer("graph.facebook.com/v2.4/me", "{\"id\":\"" + facebookId + "\",\"email\":\"" + email
                + "\",\"first_name\":\"Ann\",\"last_name\":\"Smith\"}");
        // As a phone does, grant the manifest's network permission; the phone has no Google Play
        // services, whose advertising id the SDK asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Declaring the advertising-id action unbindable makes the SDK's attempt to bind to it
        // fail at once under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        RootActivity activity = CustomerLoginTest.openLogin();
        Phone.tap(activity, R.id.facebook_login_button);

        // The button starts FacebookActivity for a result; Robolectric records the intent instead
        // of launching it, so the test builds that activity itself from the same intent.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class, started.intent);
        // Set before setup so the activity sees the login screen as the one that started it, as a
        // real startActivityForResult would.
        shadowOf(controller.get()).setCallingActivity(activity.getComponentName());
        FacebookActivity facebook = controller.setup().get();
        // Idling a second lets the SDK open its login dialog before the latest dialog is read.
        Phone.idle(Duration.ofSeconds(1));
        WebView page = OutsideServices.page(ShadowDialog.getLatestDialog());
        // The signed request pairs a fixed signature part with the URL-safe Base64 of
        // {"user_id":...}, so the id it carries matches the token's account.
        String signedRequest = "signature." + Base64.getUrlEncoder().encodeToString(
                ("{\"user_id\":\"" + facebookId + "\"}").getBytes(StandardCharsets.UTF_8));
        // Calling the web client's URL override with the fbconnect success URL plays the redirect
        // Facebook's page would make, carrying a token, a 5184000-second (60-day) expiry and both
        // granted scopes.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "fbconnect://success?access_token=token-"
                + facebookId + "&expires_in=5184000&granted_scopes=public_profile,email&signed_request=" + signedRequest);
        Phone.idle(Duration.ofSeconds(1));
        // Passes FacebookActivity's result code and intent back to the login screen, as Android
        // does when a started activity finishes, so the SDK's callback can complete the sign-in.
        shadowOf(activity).receiveResult(started.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        return activity;
    }

    private static AlertDialog phoneNumberDialog() {
        // Polls until any alert dialog exists, since the phone prompt appears only after the
        // sign-in round trip.
        Phone.waitFor("the phone number dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newFacebookUserGivesPhoneNumberAndReachesTheDealsList() {
        String facebookId = newFacebookId();
        String email = Backend.newEmail("facebook");
        RootActivity activity = logInWithFacebook(facebookId, email);

        AlertDialog dialog = phoneNumberDialog();
        ((EditText) shadowOf(dialog).getView()).setText("5145550123");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Phone.waitForScreen(activity, ListDealsView.class);
        JSONObject user = Backend.find("_User", "{\"email\":\"" + email + "\"}");
        assertNotNull(user);
        // The Facebook id sits under authData.facebook, showing the user was linked through the
        // token rather than signed up with a password.
        assertEquals(facebookId, user.optJSONObject("authData").optJSONObject("facebook").optString("id"));
        assertEquals("Ann", user.optString("firstName"));
        assertEquals("(514) 555-0123", user.optString("phoneNumber"));
        assertNotNull(Backend.find("Consumer", "{\"user\":" + Backend.userPointer(user) + "}"));
    }

    @Test
    public void returningFacebookUserIsUpdatedFromTheProfileAndReachesTheDealsList() {
        String facebookId = newFacebookId();
        // The user is created directly with old authData, name and phone, so the login must find
        // it by Facebook id, then replace email and first name from the profile while the phone
        // stays.
        JSONObject user = Backend.create("_User", "{\"authData\":{\"facebook\":{\"id\":\"" + facebookId
                + "\",\"access_token\":\"old-token\"}},\"firstName\":\"Old\",\"phoneNumber\":\"(514) 555-0199\"}");
        Backend.create("Consumer", "{\"user\":" + Backend.userPointer(user) + "}");
        String email = Backend.newEmail("facebook");
        RootActivity activity = logInWithFacebook(facebookId, email);

        Phone.waitForScreen(activity, ListDealsView.class);
        // No alert dialog means the returning user, who already has a phone number, was not asked
        // again.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        JSONObject updated = Backend.find("_User", "{\"objectId\":\"" + user.optString("objectId") + "\"}");
        assertEquals(email, updated.optString("email"));
        assertEquals("Ann", updated.optString("firstName"));
        assertEquals("(514) 555-0199", updated.optString("phoneNumber"));
    }

    @Test
    public void cancelAtThePhoneStepLogsOutWithoutConsumer() {
        String facebookId = newFacebookId();
        RootActivity activity = logInWithFacebook(facebookId, Backend.newEmail("facebook"));

        phoneNumberDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Phone.waitFor("the logout", () -> ParseUser.getCurrentUser() == null);
        assertEquals(CustomerLoginView.class, Phone.top(activity).getClass());
        // The user row remains after the cancel: logging out does not remove the user created for
        // the Facebook account.
        JSONObject user = Backend.find("_User", "{\"authData.facebook.id\":\"" + facebookId + "\"}");
        assertNotNull(user);
        // With a null default, optString gives null only when the field is absent, so no phone
        // number was saved.
        assertNull(user.optString("phoneNumber", null));
        assertNull(Backend.find("Consumer", "{\"user\":" + Backend.userPointer(user) + "}"));
    }
}
