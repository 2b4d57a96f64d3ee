/*
 * Drives the sign-up screen for both consumers and partners. On attach it reads the "login_as"
 * intent extra, keeps it in mLoginAs and tells the view which form to show. When the view reports
 * valid input, onValidationSucceeded shows the loading view and asks the user manager whether the
 * email is taken. If the email is free, consumers go through Digits phone authentication and a
 * consumer sign-up to the customer login screen, while partners move on to the find-business
 * screen with their fields. Each failure hides the loading view and shows a toast once hiding has
 * finished.
 */
package ca.gartetor.app.presentation.sign_up;

import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.sign_in.login.stackable.CustomerLoginStackable;
import ca.gartetor.app.presentation.sign_up.stackable.FindBusinessStackable;

import com.digits.sdk.android.AuthCallback;
import com.digits.sdk.android.Digits;
import com.digits.sdk.android.DigitsAuthConfig;
import com.digits.sdk.android.DigitsException;
import com.digits.sdk.android.DigitsSession;
import com.parse.ParseException;
import com.parse.SignUpCallback;

public class SignUpPresenter extends AbstractPresenter<SignUpView> implements SetupToolbarHandler {

    /**
     * Digits settings shared by every authentication from this screen: the theme is set once here,
     * and each sign-up attempt attaches its own auth callback to this builder before building the
     * config.
     */
    private DigitsAuthConfig.Builder mDigitBuilder = new DigitsAuthConfig.Builder()
            .withThemeResId(R.style.CustomDigitsTheme);

    private UserManager mUserManager;
    /**
     * Flow chosen on attach: "consumer" means the consumer flow, and null or any other value means
     * the partner flow. onValidationSucceeded reads it again, so onViewAttachedToWindow must have
     * set it first.
     */
    private String mLoginAs;


    public SignUpPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager) {
        super(rootActivityPresenter);
        this.mUserManager = userManager;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();

        mRootActivityPresenter.setStatusBarColor(android.R.color.transparent);

        // Cached so that the later validation callback follows the same flow as the form that was
        // shown.
        mLoginAs = mRootActivityPresenter.getActivity().getIntent().getExtras().getString("login_as");

        if (mLoginAs != null && mLoginAs.equals("consumer")) {
            getView().displayConsumerView();
        }
        else {
            getView().displayPartnerView();
        }
    }

    /**
     * Makes the given toolbar the activity's bar and registers this presenter as the menu handler,
     * which is what routes setupToolbarMenu and onOptionsItemSelected here.
     */
    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater inflater, Menu menu) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the home (up arrow) item is handled; returning false leaves any other item to other
        // handlers.
        switch (id) {
            case android.R.id.home:
                goBack();
                return true;
        }

        return false;
    }

    /**
     * Called by the view with trimmed form values and the checked occupation radio button id.
     * Every outcome is reached asynchronously through the email check callback, and only the
     * consumer sign-up uses the occupation.
     */
    public void onValidationSucceeded(final String firstName, final String lastName, final String email,
                                      final String phoneNumber, final String password, final Integer occupation) {
        mRootActivityPresenter.showLoadingView();
        mUserManager.isEmailTaken(email, new ParseFunctionCallback<Boolean>() {
            @Override
            public void onSuccess(final Boolean exist) {
                // Email already in use: the toast waits until the loading view has finished
                // hiding.
                if (exist) {
                    mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                        @Override
                        public void doneLoading() {
                            showToast(R.string.screen_sign_up_email_already_taken);
                        }
                    });
                }
                else {
                    if (mLoginAs != null && mLoginAs.equals("consumer")) {
                        Digits.authenticate(mDigitBuilder.withAuthCallBack(new AuthCallback() {
                            @Override
                            public void success(DigitsSession session, String phone) {
                                String phone_number;
                                // Prefers the number Digits verified; the typed number is used
                                // only when Digits returns null.
                                if (phone == null) {
                                    phone_number = phoneNumber;
                                } else {
                                    phone_number = phone;
                                }

                                String adjustedPhoneNumber;
                                // From API 21 the number is formatted with Canada as the default
                                // country; older versions fall back to the deprecated formatter,
                                // which takes no country argument.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    adjustedPhoneNumber = PhoneNumberUtils.formatNumber(phone_number, "CA");
                                } else {
                                    //noinspection deprecation
                                    adjustedPhoneNumber = PhoneNumberUtils.formatNumber(phone_number);
                                }

                                // The customer login screen follows only when the sign-up
                                // reported no error.
                                mUserManager.consumerSignup(firstName, lastName, email, adjustedPhoneNumber, password,
                                        occupation, new SignUpCallback() {
                                            @Override
                                            public void done(ParseException e) {
                                                if (e != null) {
                                                    mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                                                        @Override
                                                        public void doneLoading() {
                                                            showToast(R.string.screen_signup_confirm_business_signup_error);
                                                        }
                                                    });
                                                    return;
                                                }
                                                navigateForward(new CustomerLoginStackable());
                                            }
                                        });
                            }

                            @Override
                            public void failure(DigitsException exception) {
                                // Digits authentication failed, so no account is created and the
                                // same error toast as a failed sign-up appears after the loading
                                // view hides.
                                mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                                    @Override
                                    public void doneLoading() {
                                        showToast(R.string.screen_signup_confirm_business_signup_error);
                                    }
                                });
                            }
                        }).build());
                    } else {
                        // Partner flow: the fields go to the find-business step instead of
                        // creating an account here, and the occupation is not passed on.
                        navigateForward(new FindBusinessStackable(firstName, lastName, email, phoneNumber, password));
                    }
                }
            }

            @Override
            public void onFailure(ParseException e) {
                // The email check itself failed, so no account is created and the generic sign-up
                // error is shown.
                mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                    @Override
                    public void doneLoading() {
                        showToast(R.string.screen_signup_confirm_business_signup_error);
                    }
                });
            }
        });
    }

    @Override
    public void goBack() {
        // Hands the previous screen a Result tagged with this view's TAG and the value 1.
        Result result = new Result(SignUpView.TAG, 1);
        super.goBack(result);
    }
}
