/*
 * Drives the settings screen. When the view attaches, it asks the user manager for the current
 * consumer and tells the view to show either the consumer rows or the retailer rows. Each click
 * handler in the view calls one of the public methods here. Most of these methods record an
 * analytics event and then either open an external page or email through the root activity
 * presenter, or push a new screen onto navigation. Toolbar setup is handed to the root activity
 * presenter, with this presenter given to it as the menu handler.
 */
package ca.gartetor.app.presentation.settings;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import architect.NavigationChain;
import architect.ViewTransitionDirection;

import ca.gartetor.app.R;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.Consumer;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.settings.business_information.stackable.BusinessInformationStackable;
import ca.gartetor.app.presentation.settings.personal_information.stackable.PaymentInformationStackable;
import ca.gartetor.app.presentation.settings.personal_information.stackable.PersonalInformationStackable;
import ca.gartetor.app.presentation.sign_in.login.stackable.WelcomeLoginStackable;
import ca.gartetor.app.utils.AnalyticsEventBuilder;

import com.parse.GetCallback;
import com.parse.ParseException;

public class SettingsPresenter extends AbstractPresenter<SettingsView> implements SetupToolbarHandler {

    private final UserManager mUserManager;
    private final BusinessManager mBusinessManager;


    /**
     * Both managers are held for the presenter's lifetime; the root activity presenter is kept by
     * the superclass as mRootActivityPresenter.
     */
    public SettingsPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager,

                             BusinessManager businessManager) {
        super(rootActivityPresenter);
        mUserManager = userManager;
        mBusinessManager = businessManager;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // The result arrives through a callback rather than a return value, so which rows the view
        // shows is decided only when done() runs.
        mUserManager.getCurrentConsumer(new GetCallback<Consumer>() {
            @Override
            public void done(Consumer consumer, ParseException e) {
                // A null consumer selects the retailer layout, and the exception argument is not
                // read, so a failed lookup that yields null also shows the retailer rows.
                if(consumer != null) {
                    getView().initConsumer();
                } else {
                    getView().initRetailer();
                }
            }
        }, true);
    }

    /**
     * The view calls this on every attach with its own toolbar. The toolbar is installed on the
     * root presenter before this presenter is passed in as the menu handler.
     */
    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater menuInflater, Menu menu) {
        // Turning on the up arrow is what makes android.R.id.home reach onOptionsItemSelected
        // below.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        mRootActivityPresenter.setToolbarTitle(getString(R.string.screen_settings));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Only the home item is handled. Returning false for any other id tells Android the item
        // was not consumed here.
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                result = true;
                break;

            default:
                result = false;
        }

        return result;
    }

    public String getVersionName() {
        return mRootActivityPresenter.getVersionName();
    }

    /**
     * User and business state are cleared before navigating, so the login screen starts without
     * them. It goes on a fresh stack, animated backward, so the settings screen cannot be returned
     * to.
     */
    public void logout() {
        mUserManager.logout();
        mBusinessManager.resetBusiness();
        // Reset view
        navigateNewStack(new WelcomeLoginStackable(), ViewTransitionDirection.BACKWARD);
    }

    public void contact() {
        // The event is tagged with the view's name, which is "settings" for SettingsView.
        trackEvent(new AnalyticsEventBuilder()
                .createContactSupportEvent(getView().getViewName())
                .build());
        mRootActivityPresenter.startSupportEmailActivity();
    }

    public void showFaq() {
        trackEvent(new AnalyticsEventBuilder()
                .createViewEvent("faq")
                .build());
        mRootActivityPresenter.startBrowser(getString(R.string.faq_link));
    }

    public void showTerms() {
        trackEvent(new AnalyticsEventBuilder()
                .createViewEvent("terms_conditions")
                .build());
        mRootActivityPresenter.startBrowser(getString(R.string.terms_link));
    }

    public void showPrivacy() {
        trackEvent(new AnalyticsEventBuilder()
                .createViewEvent("privacy_policy")
                .build());
        mRootActivityPresenter.startBrowser(getString(R.string.privacy_link));
    }

    public void showPaymentInfo() {
        trackEvent(new AnalyticsEventBuilder()
                .createViewEvent("payment_information")
                .build());
        // The payment screen is opened with an empty Bundle and all four remaining arguments null.
        navigateForward(new PaymentInformationStackable(new Bundle(), null, null, null, null));
    }

    public void showStripeAccountInfo() {
        trackEvent(new AnalyticsEventBuilder()
                .createViewEvent("settings_payment_information")
                .build());
        // Retailer payment details are shown in an external browser page, not in an in-app screen
        // like the consumer payment screen above.
        mRootActivityPresenter.startBrowser("https://dashboard.stripe.com");
    }

    @Override
    public void goBack() {
        navigateChain(new NavigationChain()
                .backToRoot());
    }

    public void updatePersonalInformation() {
        navigateForward(new PersonalInformationStackable());
    }

    public void updateBusinessInformation() {
        navigateForward(new BusinessInformationStackable());
    }
}
