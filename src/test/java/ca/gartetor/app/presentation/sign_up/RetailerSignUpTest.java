/*
 * Drives retailer sign-up through the app's screens against the local backend, then reads the rows
 * it made back with Backend.find. Private helpers build on each other. Sending the form leads to
 * the business search, a result opens the confirm screen, and confirming without a logo leads to
 * payment, from which Stripe Connect can be opened. Logo tests fake the picture a gallery or
 * camera would give with photo and pickLogo. The camera test first registers MediaProvider under
 * the media store authority. Every test starts from a fresh email, so runs do not collide on the
 * backend.
 */
package ca.gartetor.app.presentation.sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.Sales;
import ca.gartetor.app.presentation.custom.PhotoPickerDialogView;
import ca.gartetor.app.presentation.deals.DealRows;
import ca.gartetor.app.presentation.deals.MyDealsView;
import ca.gartetor.app.presentation.settings.SettingsView;
import ca.gartetor.app.presentation.settings.business_information.BusinessInformationView;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginView;

import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Retailer sign-up against the local server: from the welcome screen's partner button through the
 * sign-up form, the business search, the confirm screen with its logo, the payment choice and the
 * waiting-for-activation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailerSignUpTest extends Phone {
    /** Opens the partner sign-up form, fills it for the email and sends it. */
    private static RootActivity signUp(String email) {
        // The launch lands on the welcome screen, whose partner button leads to the retailer
        // login; its sign-up button opens the form that fillForm waits for.
        RootActivity activity = Phone.launch();
        Phone.tap(activity, R.id.screen_welcome_partner_btn);
        Phone.waitForScreen(activity, RetailerLoginView.class);
        Phone.tap(activity, R.id.screen_login_sign_up_btn);
        SignUpTest.fillForm(activity, email);
        // Only the partner form takes a phone number in the form itself; the consumer gives it in
        // a dialog after sending. Ten digits are typed here, and the backend row is later expected
        // to hold them formatted as (514) 555-0188.
        Phone.type(activity, R.id.screen_sign_up_phone_number, "5145550188");
        Phone.tap(activity, R.id.screen_sign_up_next);
        return activity;
    }

    /** Types the query on the business search and waits until the list shows the answer. */
    private static RecyclerView search(RootActivity activity, String query) {
        FindBusinessView view = Phone.waitForScreen(activity, FindBusinessView.class);
        view.mSearchEditText.setText(query);
        RecyclerView list = view.mRecyclerView;
        // Two conditions are needed. The adapter must have items, and the RecyclerView must have
        // laid out a child for each one. Without the second, getChildAt in callers could return
        // null before layout. It also means every result has to fit on screen, which is why the
        // six-row test runs on a tall screen.
        Phone.waitFor("the search results", () -> list.getAdapter().getItemCount() > 0
                && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    /** Signs up, finds the café and opens its confirm screen. */
    private static RootActivity confirmCafe(String email) {
        RootActivity activity = signUp(email);
        // Child 0 is the first result; for this query that is the café, as the gallery-logo test
        // checks by its name.
        search(activity, "Lanterne").getChildAt(0).performClick();
        Phone.waitForScreen(activity, ConfirmBusinessView.class);
        return activity;
    }

    /** Signs up with the café, without a logo, up to the payment screen. */
    private static RootActivity signUpToPayment(String email) {
        RootActivity activity = confirmCafe(email);
        Phone.tap(activity, R.id.screen_signup_confirm_business_sign_up);
        Phone.waitForScreen(activity, PaymentView.class);
        return activity;
    }

    /**
     * Returns null when the row has no name view, as with the row the search adds for entering a
     * business by hand.
     */
    private static String rowName(RecyclerView list, int position) {
        TextView name = list.getChildAt(position).findViewById(R.id.view_business_cell_name);
        return name == null ? null : name.getText().toString();
    }

    /** A solid red picture written to the file, as the gallery or the camera gives one. */
    public static Uri photo(File file) throws IOException {
        // A small 60 by 40 bitmap filled red is enough for the app to accept it as a logo. PNG is
        // lossless, so the quality argument has no effect.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The parent may be a new cache subdirectory or the camera's output directory; without
        // mkdirs the FileOutputStream would fail.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * On a phone with a camera, taps the logo button with the given id, then the photo picker's
     * button with the given id, and returns the picture request the app started.
     */
    public static Intent pickLogo(RootActivity activity, int upload, int button) {
        // With a camera feature the picker offers the camera; in these tests dialog_ok_btn leads
        // to the camera request and dialog_cancel_btn to the gallery request.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Phone.tap(activity, upload);
        Phone.waitForScreen(activity, PhotoPickerDialogView.class);
        Phone.tap(activity, button);
        // The dialog leaving the top is the sign that the button's handler has run and started the
        // picture request.
        Phone.waitFor("the picture request", () -> !(Phone.top(activity) instanceof PhotoPickerDialogView));
        // Taking the started intent here lets the caller hand the same intent to receiveResult,
        // which matches the result to that request.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Waits until the confirm screen shows the picked logo. */
    private static void waitForLogo(ConfirmBusinessView confirm) {
        String uploaded = confirm.getContext().getString(R.string.screen_signup_confirm_business_logo_uploaded);
        Phone.waitFor("the logo", () -> uploaded.equals(confirm.mLogoTextView.getText().toString()));
    }

    /**
     * Backend.find returns null when no row matches, so a missing Retailer row shows up as null.
     */
    private static JSONObject retailerOf(JSONObject user) {
        return Backend.find("Retailer", "{\"user\":" + Backend.userPointer(user) + "}");
    }

    @Test
    public void searchListsMatchingPlacesAndOpensTheChosenOne() {
        RootActivity activity = signUp(Backend.newEmail("retailer"));
        RecyclerView list = search(activity, "Saint-Laurent");

        // Three children: the two named places, in either order, and the nameless hand-entry row.
        assertEquals(3, list.getChildCount());
        String first = rowName(list, 0);
        // Both names are joined so a failed assert shows what the list held.
        String both = first + " / " + rowName(list, 1);
        assertTrue(both, both.contains("Dépanneur Nuit Blanche") && both.contains("Librairie Page Blanche"));
        assertNull(rowName(list, 2));

        list.getChildAt(0).performClick();
        ConfirmBusinessView confirm = Phone.waitForScreen(activity, ConfirmBusinessView.class);
        assertEquals(first, confirm.mName.getText().toString());
        assertTrue(confirm.mAddress.getText().toString().contains("Boul. Saint-Laurent"));
        // A place found by the search keeps its address read-only; in the hand-entry case the
        // address is focusable.
        assertFalse(confirm.mAddress.isFocusable());
    }

    @Test
    @Config(qualifiers = DealRows.TALL_SCREEN)
    public void searchListsTheClosestMatchesFirst() {
        RootActivity activity = signUp(Backend.newEmail("retailer"));
        // Six places match; only the first three are checked for closeness order.
        RecyclerView list = search(activity, "QC H2");

        assertEquals(6, list.getChildCount());
        assertEquals("Café Lanterne", rowName(list, 0));
        assertEquals("Resto Le Petit Quai", rowName(list, 1));
        assertEquals("Boulangerie Trois Épis", rowName(list, 2));
    }

    @Test
    public void searchWithoutMatchOffersToEnterTheBusiness() {
        RootActivity activity = signUp(Backend.newEmail("retailer"));
        RecyclerView list = search(activity, "Quincaillerie Introuvable");

        // Even with no match the list has one row, the nameless one for entering the business by
        // hand.
        assertEquals(1, list.getChildCount());
        assertNull(rowName(list, 0));

        list.getChildAt(0).performClick();
        ConfirmBusinessView confirm = Phone.waitForScreen(activity, ConfirmBusinessView.class);
        assertEquals("", confirm.mName.getText().toString());
        assertEquals("", confirm.mAddress.getText().toString());
        // The hand-entry case starts with empty fields and an editable address.
        assertTrue(confirm.mAddress.isFocusable());
    }

    @Test
    public void takenEmailStaysOnTheSignUpForm() {
        String email = Backend.newEmail("retailer");
        // The email is registered on the backend before the form is sent, so the app's sign-up is
        // refused.
        Backend.signUp(email, "secret1");
        RootActivity activity = signUp(email);

        Phone.waitFor("the email-taken message",
                () -> activity.getString(R.string.screen_sign_up_email_already_taken).equals(Phone.toast()));
        assertEquals(SignUpView.class, Phone.top(activity).getClass());
    }

    @Test
    public void confirmedBusinessWithAGalleryLogoIsCreatedAndOpensPayment() throws Exception {
        String email = Backend.newEmail("retailer");
        RootActivity activity = confirmCafe(email);
        ConfirmBusinessView confirm = (ConfirmBusinessView) Phone.top(activity);
        assertEquals("Café Lanterne", confirm.mName.getText().toString());

        // The picker's cancel button gives the gallery request, an ACTION_GET_CONTENT.
        Intent request = pickLogo(activity, R.id.screen_signup_confirm_business_upload_logo, R.id.dialog_cancel_btn);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Uri picture = photo(new File(activity.getCacheDir(), "gallery/logo.png"));
        // The picture's URI goes back as the result data, as a gallery returns it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
        waitForLogo(confirm);

        Phone.tap(activity, R.id.screen_signup_confirm_business_sign_up);
        Phone.waitForScreen(activity, PaymentView.class);
        JSONObject user = Backend.find("_User", "{\"email\":\"" + email + "\"}");
        // The ten digits typed in signUp come back stored in this formatted shape.
        assertEquals("(514) 555-0188", user.optString("phoneNumber"));
        assertNotNull(retailerOf(user));
        String where = "{\"retailer\":" + Backend.userPointer(user) + "}";
        // The province arrives later, from the place details, so it is polled; the Business row is
        // then read again with it filled.
        Phone.waitFor("the province from the place details",
                () -> "QC".equals(Backend.find("Business", where).optString("province")));
        JSONObject business = Backend.find("Business", where);
        assertEquals("Café Lanterne", business.optString("name"));
        assertEquals("gartetor-place-0001", business.optString("placeId"));
        // The stored logo's name ends in .jpg even though the picture given was a PNG.
        assertTrue(business.getJSONObject("logoFile").getString("name").endsWith(".jpg"));
        String hours = "{\"business\":" + Backend.pointer("Business", business) + ",\"closeHour\":61900}";
        // Polls until an OpeningHour row pointing at this business with that closeHour exists.
        Phone.waitFor("the Saturday closing hour", () -> Backend.find("OpeningHour", hours) != null);
    }

    /**
     * The phone's media provider as far as a camera request asks it: Android turns the request's
     * output file into the URI that scanning the file gives, here the file's own.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Answers any call by putting the file URI of the given path under EXTRA_STREAM; the other
         * overrides return null or 0.
         */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider count as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void cameraPictureBecomesTheLogo() throws Exception {
        // Registered before launch, so the provider is in place when the camera request is built.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        RootActivity activity = confirmCafe(Backend.newEmail("retailer"));
        ConfirmBusinessView confirm = (ConfirmBusinessView) Phone.top(activity);

        Intent request = pickLogo(activity, R.id.screen_signup_confirm_business_upload_logo, R.id.dialog_ok_btn);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // The app chose the output URI; the test writes the picture at its path and returns null
        // data, as a camera app that writes to the output file does.
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(new File(output.getPath()));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        waitForLogo(confirm);
    }

    @Test
    public void paymentLaterWaitsForActivationAndBackLogsOut() {
        String email = Backend.newEmail("retailer");
        RootActivity activity = signUpToPayment(email);

        Phone.tap(activity, R.id.screen_signup_payment_btn_later);
        Phone.waitForScreen(activity, WaitingForActivationView.class);
        JSONObject user = Backend.find("_User", "{\"email\":\"" + email + "\"}");
        // Choosing later still leaves a Stripe account id, starting with acct_, on the Retailer
        // row.
        assertTrue(retailerOf(user).optString("stripeAccountId").startsWith("acct_"));

        // Back on the waiting screen logs the retailer out and returns to the retailer login, as
        // the two checks below show.
        activity.onBackPressed();
        Phone.waitForScreen(activity, RetailerLoginView.class);
        assertNull(ParseUser.getCurrentUser());

        // The next retailer to log in sees their own business, not the one this sign-up made.
        Sales next = new Sales();
        // The same activity is reused; after the logout it already shows the retailer login.
        Phone.logIn(activity, next.retailerEmail);
        Phone.waitForScreen(activity, MyDealsView.class);
        shadowOf(activity).clickMenuItem(R.id.menu_my_deals_settings);
        Phone.waitForScreen(activity, SettingsView.class);
        Phone.tap(activity, R.id.screen_settings_business_information);
        BusinessInformationView view = Phone.waitForScreen(activity, BusinessInformationView.class);
        // Polled because the business information loads after its screen appears.
        Phone.waitFor("the next retailer's business", () -> "Corner Bakery".equals(view.mNameTextView.getText().toString()));
    }

    /** Opens Stripe Connect from the payment screen and plays the redirect to the given URL. */
    private static RootActivity connectStripe(String email, String redirect) {
        RootActivity activity = signUpToPayment(email);
        Phone.tap(activity, R.id.screen_signup_payment_btn_now);
        StripeConnectView connect = Phone.waitForScreen(activity, StripeConnectView.class);
        WebView page = connect.mWebView;
        // The page's URL is set only once the view has loaded it, so it is polled first.
        Phone.waitFor("the Stripe page", () -> shadowOf(page).getLastLoadedUrl() != null);
        JSONObject user = Backend.find("_User", "{\"email\":\"" + email + "\"}");
        // The Stripe URL carries the retailer's objectId as its state parameter.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("state=" + retailerOf(user).optString("objectId")));

        // Calling the WebViewClient's onPageFinished directly plays the redirect without any
        // network.
        shadowOf(page).getWebViewClient().onPageFinished(page, redirect);
        return activity;
    }

    @Test
    public void stripeConnectedGoesOnToWaitForActivation() {
        // A redirect with a code parameter leads on to the waiting-for-activation screen.
        RootActivity activity = connectStripe(Backend.newEmail("retailer"), "https://app-backend.example/stripe?code=ac_1");
        Phone.waitForScreen(activity, WaitingForActivationView.class);
    }

    @Test
    public void stripeErrorReturnsToPaymentWithItsMessage() {
        RootActivity activity = connectStripe(Backend.newEmail("retailer"),
                "https://app-backend.example/stripe?error=access_denied");
        // A redirect with an error parameter shows the account-already-exists message and keeps
        // the payment screen on top.
        Phone.waitFor("the payment message", () -> activity.getString(
                R.string.screen_sign_up_payment_stripe_account_already_exists).equals(Phone.toast()));
        assertEquals(PaymentView.class, Phone.top(activity).getClass());
    }
}
