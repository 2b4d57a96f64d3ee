package ca.gartetor.app.presentation.settings.personal_information;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ca.gartetor.app.R;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.User;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.LoadingView;

import com.parse.ParseException;
import com.parse.ParseUser;

/**
 * Presenter for the personal information settings screen: shows the current user's email, name
 * and phone, saves edited ones, and sends a password reset email on request.
 */
public class PersonalInformationPresenter extends AbstractPresenter<PersonalInformationView> implements SetupToolbarHandler {

    private final UserManager mUserManager;

    public PersonalInformationPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager) {
        super(rootActivityPresenter);
        mUserManager = userManager;
    }

    /**
     * The toolbar is installed first, and then the menu is rebuilt with this presenter as the
     * handler.
     */
    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater inflater, Menu menu) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        mRootActivityPresenter.setToolbarTitle(getString(R.string.screen_settings_personal_information_title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                return true;
        }
        return false;
    }

    /**
     * The fields are filled from the logged-in user each time the view is attached.
     */
    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        User user = mUserManager.getCurrentUser();
        if (user != null) {
            getView().fill(user.getEmail(), user.getFirstName(), user.getLastName(), user.getPhoneNumber());
        }
    }

    /**
     * Saves the validated values on the current user. The screen stays open, and a toast tells
     * the outcome once the loading view is hidden.
     */
    public void onValidationSucceeded(String firstName, String lastName, String phoneNumber) {
        User user = mUserManager.getCurrentUser();
        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setPhoneNumber(phoneNumber);

        showLoadingView();
        user.saveInBackground(new ParseSaveCallback() {
            @Override
            public void onSuccess() {
                hideLoadingView(new LoadingView.LoadingCallback() {
                    @Override
                    public void doneLoading() {
                        showToast(R.string.screen_settings_personal_information_updated);
                    }
                });
            }

            @Override
            public void onFailure(final ParseException e) {
                hideLoadingView(new LoadingView.LoadingCallback() {
                    @Override
                    public void doneLoading() {
                        handleParseError(e);
                    }
                });
            }
        });
    }

    /**
     * Sends the password reset email to the account's address, as the forgot password screen does.
     */
    public void updatePassword() {
        ParseUser.requestPasswordResetInBackground(mUserManager.getCurrentUser().getEmail(),
                new ParseRequestPasswordResetCallback() {
                    @Override
                    public void onSuccess() {
                        showToast(R.string.screen_forgot_password_confirmation_message);
                    }
                });
    }

    public void contact() {
        mRootActivityPresenter.startSupportEmailActivity();
    }
}
