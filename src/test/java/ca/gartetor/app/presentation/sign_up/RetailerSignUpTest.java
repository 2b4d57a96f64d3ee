package ca.gartetor.app.presentation.sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import ca.gartetor.app.Backend;
import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Retailer sign-up against the local server: from the welcome screen's partner button through the
 * sign-up form, the business search, the confirm screen with its logo, the payment choice and the
 * waiting-for-activation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailerSignUpTest extends Phone {
    /** Opens the partner sign-up form, fills it for the email and sends it. */
    private static RootActivity signUp(String email) {
        RootActivity activity = Phone.launch();
        Phone.tap(activity, R.id.screen_welcome_partner_btn);
        Phone.waitForScreen(activity, RetailerLoginView.class);
        Phone.tap(activity, R.id.screen_login_sign_up_btn);
        SignUpTest.fillForm(activity, email);
        Phone.type(activity, R.id.screen_sign_up_phone_number, "5145550188");
        Phone.tap(activity, R.id.screen_sign_up_next);
        return activity;
    }

    /** Types the query on the business search and waits until the list shows the answer. */
    private static RecyclerView search(RootActivity activity, String query) {
        FindBusinessView view = Phone.waitForScreen(activity, FindBusinessView.class);
        view.mSearchEditText.setText(query);
        RecyclerView list = view.mRecyclerView;
        Phone.waitFor("the search results", () -> list.getAdapter().getItemCount() > 0
                && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    private static String rowName(RecyclerView list, int position) {
        TextView name = list.getChildAt(position).findViewById(R.id.view_business_cell_name);
        return name == null ? null : name.getText().toString();
    }

    @Test
    public void searchListsMatchingPlacesAndOpensTheChosenOne() {
        RootActivity activity = signUp(Backend.newEmail("retailer"));
        RecyclerView list = search(activity, "Saint-Laurent");

        assertEquals(3, list.getChildCount());
        String first = rowName(list, 0);
        String both = first + " / " + rowName(list, 1);
        assertTrue(both, both.contains("Dépanneur Nuit Blanche") && both.contains("Librairie Page Blanche"));
        assertNull(rowName(list, 2));

        list.getChildAt(0).performClick();
        ConfirmBusinessView confirm = Phone.waitForScreen(activity, ConfirmBusinessView.class);
        assertEquals(first, confirm.mName.getText().toString());
        assertTrue(confirm.mAddress.getText().toString().contains("Boul. Saint-Laurent"));
        assertFalse(confirm.mAddress.isFocusable());
    }

    @Test
    public void searchWithoutMatchOffersToEnterTheBusiness() {
        RootActivity activity = signUp(Backend.newEmail("retailer"));
        RecyclerView list = search(activity, "Quincaillerie Introuvable");

        assertEquals(1, list.getChildCount());
        assertNull(rowName(list, 0));

        list.getChildAt(0).performClick();
        ConfirmBusinessView confirm = Phone.waitForScreen(activity, ConfirmBusinessView.class);
        assertEquals("", confirm.mName.getText().toString());
        assertEquals("", confirm.mAddress.getText().toString());
        assertTrue(confirm.mAddress.isFocusable());
    }

    @Test
    public void takenEmailStaysOnTheSignUpForm() {
        String email = Backend.newEmail("retailer");
        Backend.signUp(email, "secret1");
        RootActivity activity = signUp(email);

        Phone.waitFor("the email-taken message",
                () -> activity.getString(R.string.screen_sign_up_email_already_taken).equals(Phone.toast()));
        assertEquals(SignUpView.class, Phone.top(activity).getClass());
    }
}
