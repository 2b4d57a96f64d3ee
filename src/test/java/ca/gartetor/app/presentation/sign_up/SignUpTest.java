/*
 * Drives consumer sign-up from the customer login screen. Each test fills the shared form and
 * picks an occupation before sending. A new email leads to a phone-number dialog; once it is
 * answered, the user and its Consumer row can be found on the backend. A taken email leaves the
 * existing user untouched and shows no dialog. RetailerSignUpTest reuses fillForm, which is why it
 * is package-private.
 */
package ca.gartetor.app.presentation.sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginTest;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Consumer sign-up against the local server: a new email gets a user and its Consumer row after
 * the phone number is given, then the customer login; a taken email shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends Phone {
    /** Opens the consumer sign-up form, fills it for the email and sends it. */
    private static RootActivity signUp(String email) {
        // openLogin reaches the customer login; its sign-up button opens the form.
        RootActivity activity = CustomerLoginTest.openLogin();
        Phone.tap(activity, R.id.screen_login_sign_up_btn);
        fillForm(activity, email);
        // The consumer form also takes an occupation; the student choice is clicked on the current
        // screen's view.
        Phone.top(activity).findViewById(R.id.screen_sign_up_occupation_student).performClick();
        Phone.tap(activity, R.id.screen_sign_up_next);
        return activity;
    }

    /** Waits for the sign-up form and fills the fields that consumers and partners share. */
    static void fillForm(RootActivity activity, String email) {
        Phone.waitForScreen(activity, SignUpView.class);
        Phone.type(activity, R.id.screen_sign_up_first_name, "Ann");
        Phone.type(activity, R.id.screen_sign_up_last_name, "Smith");
        Phone.type(activity, R.id.screen_sign_up_email, email);
        Phone.type(activity, R.id.screen_sign_up_password, "secret1");
        Phone.type(activity, R.id.screen_sign_up_confirm_password, "secret1");
    }

    @Test
    public void consumerSignsUpWithPhoneNumber() {
        String email = Backend.newEmail("signup");
        RootActivity activity = signUp(email);

        // The dialog appears only after the backend accepts the email, so its appearance is
        // polled.
        Phone.waitFor("the phone number dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("5145550123");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Phone.waitForScreen(activity, CustomerLoginView.class);
        JSONObject user = Backend.find("_User", "{\"email\":\"" + email + "\"}");
        assertNotNull(user);
        assertEquals("Ann", user.optString("firstName"));
        // The number comes back stored formatted.
        assertEquals("(514) 555-0123", user.optString("phoneNumber"));
        assertNotNull(Backend.find("Consumer", "{\"user\":" + Backend.userPointer(user) + "}"));
    }

    @Test
    public void takenEmailIsRefused() {
        String email = Backend.newEmail("signup");
        JSONObject existing = Backend.signUp(email, "secret1");
        RootActivity activity = signUp(email);

        Phone.waitFor("the email-taken message",
                () -> activity.getString(R.string.screen_sign_up_email_already_taken).equals(Phone.toast()));
        assertEquals(SignUpView.class, Phone.top(activity).getClass());
        // A refused email never reaches the phone-number dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        JSONObject user = Backend.find("_User", "{\"email\":\"" + email + "\"}");
        // The same objectId shows the existing user was neither replaced nor duplicated.
        assertEquals(existing.optString("objectId"), user.optString("objectId"));
        // No Consumer row is made for the taken email.
        assertNull(Backend.find("Consumer", "{\"user\":" + Backend.userPointer(user) + "}"));
    }
}
