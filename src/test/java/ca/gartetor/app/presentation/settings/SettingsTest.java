/*
 * Two helpers reach the settings screen. consumerSettings signs a user up, adds a Consumer row
 * carrying last4 4242, logs in through the customer login and opens settings from the deals list
 * menu. retailerSettings logs a retailer in and adds a Business row pointing at the current user
 * before opening settings from the My deals menu. The tests then tap rows and check either the
 * intent started, read back through Robolectric's shadow, or the fields on screen, or the rows
 * found again with Backend.find. The visibility and started helpers read from whatever screen is
 * on top, so they are called while settings is shown.
 */
package ca.gartetor.app.presentation.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.deals.ListDealsView;
import ca.gartetor.app.presentation.deals.MyDealsView;
import ca.gartetor.app.presentation.settings.business_information.BusinessInformationView;
import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationView;
import ca.gartetor.app.presentation.settings.personal_information.PersonalInformationView;
import ca.gartetor.app.presentation.sign_in.forgot_password.ForgotPasswordTest;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginTest;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginTest;
import ca.gartetor.app.presentation.sign_in.login.WelcomeLoginView;
import ca.gartetor.app.presentation.sign_up.RetailerSignUpTest;

import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Settings against the local server, reached from the menus of the deals list (consumer) and My
 * deals (retailer): the rows each one gets, links, support mail, logout, personal information and
 * business information.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Phone {
    /** Logs a new consumer in (with a card on file) and opens settings from the deals list menu. */
    private static RootActivity consumerSettings(String email) {
        JSONObject user = Backend.signUp(email, "secret1");
        // The card ending in 4242 is what the payment information test expects to see as the card
        // on file.
        Backend.create("Consumer", "{\"user\":" + Backend.userPointer(user) + ",\"last4\":\"4242\"}");
        RootActivity activity = CustomerLoginTest.openLogin();
        Phone.logIn(activity, email);
        Phone.waitForScreen(activity, ListDealsView.class);
        shadowOf(activity).clickMenuItem(R.id.menu_deals_settings);
        Phone.waitForScreen(activity, SettingsView.class);
        return activity;
    }

    /** Logs an active retailer with a business in and opens settings from the My deals menu. */
    private static RootActivity retailerSettings() {
        // The Business row is created after login so that ParseUser.getCurrentUser() holds the
        // retailer whose objectId its pointer needs.
        RootActivity activity = RetailerLoginTest.logInRetailer("acct_test", true, true);
        Phone.waitForScreen(activity, MyDealsView.class);
        // The user pointer is written out by hand with className _User; its name and phone are the
        // values the business information test reads back.
        Backend.create("Business", "{\"retailer\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\""
                + ParseUser.getCurrentUser().getObjectId() + "\"},\"name\":\"Café Lanterne\",\"address\":"
                + "\"4120 Rue Saint-Denis, Montréal\",\"website\":\"http://cafe-lanterne.example.com/\",\"tel\":\"(514) 555-0101\"}");
        shadowOf(activity).clickMenuItem(R.id.menu_my_deals_settings);
        Phone.waitForScreen(activity, SettingsView.class);
        return activity;
    }

    /** Opens personal information from settings. */
    private static PersonalInformationView personalInformation(RootActivity activity) {
        Phone.tap(activity, R.id.screen_settings_personal_information);
        return Phone.waitForScreen(activity, PersonalInformationView.class);
    }

    private static int visibility(RootActivity activity, int id) {
        return Phone.top(activity).findViewById(id).getVisibility();
    }

    /** Taps the row and returns the intent it started. */
    private static Intent started(RootActivity activity, int id) {
        Phone.tap(activity, id);
        // getNextStartedActivity takes the oldest started intent off the shadow's queue, or gives
        // null when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void consumerSettingsOpenLinksAndMailAndLogOut() throws Exception {
        RootActivity activity = consumerSettings(Backend.newEmail("consumer"));
        // The rows switch for the consumer only once the user is loaded, so the hidden business
        // row is polled before the other checks.
        Phone.waitFor("the consumer rows", () -> visibility(activity, R.id.screen_settings_business_information) == View.GONE);
        assertEquals(View.GONE, visibility(activity, R.id.screen_settings_payment_information_retailer));
        assertEquals(View.VISIBLE, visibility(activity, R.id.screen_settings_payment_information_consumer));
        SettingsView settings = (SettingsView) Phone.top(activity);
        assertEquals("1.0 (1)", settings.mVersionTextView.getText().toString());

        // Each link row starts an intent whose data is its string resource parsed as a Uri.
        assertEquals(Uri.parse(activity.getString(R.string.faq_link)), started(activity, R.id.screen_settings_faq).getData());
        assertEquals(Uri.parse(activity.getString(R.string.terms_link)), started(activity, R.id.screen_settings_terms_conditions).getData());
        assertEquals(Uri.parse(activity.getString(R.string.privacy_link)), started(activity, R.id.screen_settings_privacy_policy).getData());

        // Without a resolvable app for ACTION_SEND of type message/rfc822 no mail intent could be
        // targeted, so one is registered with the package manager shadow.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "org.example.mail";
        mailApp.activityInfo.name = "org.example.mail.Compose";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("message/rfc822"), mailApp);
        // The contact row's started intent carries the mail intent in EXTRA_INTENT, aimed at the
        // registered package and addressed to the contact_email resource.
        Intent mail = started(activity, R.id.screen_settings_contact_us).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.example.mail", mail.getPackage());
        assertEquals(activity.getString(R.string.contact_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        Phone.tap(activity, R.id.screen_settings_logout_btn);
        Phone.waitForScreen(activity, WelcomeLoginView.class);
        // After logout no user is current.
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void retailerSettingsShowTheBusinessAndOpenThePaymentDashboard() {
        RootActivity activity = retailerSettings();
        // The retailer's rows are ready once the consumer payment row turns gone.
        Phone.waitFor("the retailer rows", () -> visibility(activity, R.id.screen_settings_payment_information_consumer) == View.GONE);
        assertEquals(View.VISIBLE, visibility(activity, R.id.screen_settings_business_information));
        // The retailer's payment row opens an https link.
        assertEquals("https", started(activity, R.id.screen_settings_payment_information_retailer).getData().getScheme());
    }

    @Test
    public void personalInformationIsShownSavedAndItsPasswordReset() {
        String email = Backend.newEmail("consumer");
        RootActivity activity = consumerSettings(email);
        PersonalInformationView view = personalInformation(activity);
        assertEquals(email, view.mEmailTextView.getText().toString());
        // These are the first and last names the signed-up user is expected to have.
        assertEquals("Test", view.mFirstName.getText().toString());
        assertEquals("User", view.mLastName.getText().toString());

        view.mFirstName.setText("Anna");
        // Ten digits typed here are stored formatted, as the check on (514) 555-0123 below shows.
        view.mPhoneNumber.setText("5145550123");
        Phone.tap(activity, R.id.screen_settings_personal_information_update_btn);
        Phone.waitFor("the saved message", () -> activity.getString(
                R.string.screen_settings_personal_information_updated).equals(Phone.toast()));
        JSONObject user = Backend.find("_User", "{\"email\":\"" + email + "\"}");
        assertEquals("Anna", user.optString("firstName"));
        assertEquals("(514) 555-0123", user.optString("phoneNumber"));

        Phone.tap(activity, R.id.screen_settings_personal_information_update_password);
        // The password row sends a reset mail to the user's address, checked through
        // ForgotPasswordTest.mailSentTo.
        Phone.waitFor("the reset mail", () -> ForgotPasswordTest.mailSentTo(email));
    }

    @Test
    public void emptyNameIsRefused() {
        String email = Backend.newEmail("consumer");
        RootActivity activity = consumerSettings(email);
        PersonalInformationView view = personalInformation(activity);

        view.mFirstName.setText("");
        // The last name is changed too, so the check below shows the refused update saved nothing.
        view.mLastName.setText("Other");
        Phone.tap(activity, R.id.screen_settings_personal_information_update_btn);
        assertEquals(activity.getString(R.string.required_field), view.mFirstName.getError().toString());
        assertEquals("User", Backend.find("_User", "{\"email\":\"" + email + "\"}").optString("lastName"));
    }

    @Test
    public void businessInformationIsShownAndGetsANewLogo() throws Exception {
        RootActivity activity = retailerSettings();
        Phone.tap(activity, R.id.screen_settings_business_information);
        BusinessInformationView view = Phone.waitForScreen(activity, BusinessInformationView.class);
        Phone.waitFor("the business", () -> "Café Lanterne".equals(view.mNameTextView.getText().toString()));
        assertEquals("(514) 555-0101", view.mPhoneTextView.getText().toString());

        Intent request = RetailerSignUpTest.pickLogo(activity, R.id.screen_settings_business_information_upload_logo,
                R.id.dialog_cancel_btn);
        Uri picture = RetailerSignUpTest.photo(new File(activity.getCacheDir(), "gallery/logo.png"));
        // Answers the logo pick request with the picture's Uri, as a gallery would.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
        String uploaded = activity.getString(R.string.screen_signup_confirm_business_logo_uploaded);
        // The label switching to the uploaded text is polled, because the upload finishes only
        // after the result is handled.
        Phone.waitFor("the new logo", () -> uploaded.equals(view.mUpoadLogoTextView.getText().toString()));
        String where = "{\"retailer\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\""
                + ParseUser.getCurrentUser().getObjectId() + "\"}}";
        // The stored logoUrl ends in .jpg although the picked file is named logo.png.
        assertTrue(Backend.find("Business", where).optString("logoUrl").endsWith(".jpg"));
    }

    @Test
    public void paymentInformationShowsTheCardOnFileAndSavesANewOne() {
        String email = Backend.newEmail("consumer");
        RootActivity activity = consumerSettings(email);
        Phone.tap(activity, R.id.screen_settings_payment_information_consumer);
        PaymentInformationView view = Phone.waitForScreen(activity, PaymentInformationView.class);
        String onFile = activity.getString(R.string.screen_settings_payment_information_current_card, "4242");
        Phone.waitFor("the card on file", () -> onFile.equals(view.mCurrentCardTextView.getText().toString()));

        // The new card ends in 5556, which replaces 4242 as the stored last4.
        view.mCardNumber.setText("4000056655665556");
        view.mExpiryMonth.setText("12");
        view.mExpiryYear.setText("2031");
        view.mCvv.setText("123");
        Phone.tap(activity, R.id.screen_settings_payment_information_save_btn);
        // Saving goes back to the settings screen and shows the saved toast.
        Phone.waitForScreen(activity, SettingsView.class);
        assertEquals(activity.getString(R.string.screen_settings_payment_information_saved), Phone.toast());
        JSONObject user = Backend.find("_User", "{\"email\":\"" + email + "\"}");
        assertEquals("5556", Backend.find("Consumer", "{\"user\":" + Backend.userPointer(user) + "}").optString("last4"));
    }
}
