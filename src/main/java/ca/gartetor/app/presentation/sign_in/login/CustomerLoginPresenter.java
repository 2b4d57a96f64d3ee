/*
 * Drives the customer login screen: a username and password login, a Facebook login and a Twitter
 * login each end in onLogin or onLoginError, except that a social login returning no user is only
 * logged. A social login that yields a new account, or a current user without a phone number,
 * first runs Digits phone verification. It then formats the number and calls a UserManager signup
 * method before onLogin. Returning social users and successful password logins go through
 * consumerLogin, which fetches the current Consumer before calling onLogin. onLogin identifies the
 * user for analytics, links the push installation to the user, hides the loading view and then
 * starts a new stack with the deals list.
 */
package ca.gartetor.app.presentation.sign_in.login;

import android.os.Build;
import android.telephony.PhoneNumberUtils;

import ca.gartetor.app.R;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.Consumer;
import ca.gartetor.app.model.User;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.deals.stackable.ListDealsStackable;
import ca.gartetor.app.presentation.sign_in.forgot_password.stackable.ForgotPasswordStackable;
import ca.gartetor.app.presentation.sign_in.login.stackable.TutorialStackable;
import ca.gartetor.app.presentation.sign_up.stackable.SignUpStackable;
import ca.gartetor.app.utils.AnalyticsEventBuilder;

import com.digits.sdk.android.AuthCallback;
import com.digits.sdk.android.Digits;
import com.digits.sdk.android.DigitsAuthConfig;
import com.digits.sdk.android.DigitsException;
import com.digits.sdk.android.DigitsSession;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.ParseTwitterUtils;
import com.parse.ParseUser;
import com.parse.SignUpCallback;
import com.parse.twitter.Twitter;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * The presenter to the login screen of customers.
 *
 */
public class CustomerLoginPresenter extends AbstractPresenter<CustomerLoginView> {

    /**
     * Carries out the signup, update, consumer fetch and logout calls that the login paths end
     * with.
     */
    private final UserManager mUserManager;
    /**
     * Themed once in the constructor and reused by both social logins; each one sets its own auth
     * callback on this same builder before building the config.
     */
    private DigitsAuthConfig.Builder mDigitBuilder;

    public CustomerLoginPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager) {
        super(rootActivityPresenter);
        mDigitBuilder = new DigitsAuthConfig.Builder().withThemeResId(R.style.CustomDigitsTheme);
        mUserManager = userManager;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Full screen mode is requested each time the view attaches, not only on first display.
        mRootActivityPresenter.enterFullScreenMode();
    }

    public void loginWithFacebook() {
        // Read permissions requested from Facebook through Parse for this login.
        List<String> permissions = Arrays.asList("public_profile", "email");
        ParseFacebookUtils.logInWithReadPermissionsInBackground(mRootActivityPresenter.getActivity(), permissions, new LogInCallback() {
            @Override
            public void done(final ParseUser user, ParseException err) {
                // Final alias of the logged-in user, handed to consumerFacebookSignup from inside
                // the Digits callback.
                final ParseUser user1 = user;
                // Any null user is logged as a cancellation whatever err holds, and the screen is
                // left as it is.
                if (user == null) {
                    Timber.d("The user cancelled the Facebook login.");
                } else if (user.isNew() || User.getCurrentUser().getPhoneNumber() == null) {
                    // New users or users without a phone number must verify one first
                    Digits.getSessionManager().clearActiveSession();
                    // The active Digits session was cleared just above, so an earlier Digits
                    // session is not reused and the user goes through phone authentication again.
                    Digits.authenticate(mDigitBuilder.withAuthCallBack(new AuthCallback() {
                        @Override
                        public void success(DigitsSession session, String phoneNumber) {
                            String formattedNumber;
                            // From API 21 the number is formatted with Canada as the default
                            // country; older levels use the one-argument form, which takes no
                            // country.
                            if (Build.VERSION.SDK_INT >= 21) {
                                formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber, "CA");
                            } else {
                                formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber);
                            }
                            // On success onLogin runs directly and skips the consumerLogin fetch;
                            // on failure onLoginError logs the user out and the Parse error
                            // message is shown.
                            mUserManager.consumerFacebookSignup(user1, formattedNumber, null, new SignUpCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {
                                        CustomerLoginPresenter.this.onLogin();
                                    } else {
                                        // big problem!
                                        onLoginError();
                                        showToast(e.getMessage());
                                    }
                                }
                            });

                        }

                        @Override
                        public void failure(DigitsException e) {
                            // A Digits failure also goes through onLoginError, whose logout ends
                            // the Parse session that the Facebook login opened without a verified
                            // number.
                            onLoginError();
                            showToast(R.string.screen_signup_confirm_business_signup_error);
                        }

                    }).build());
                } else {
                    // A returning Facebook user with a phone number gets the Facebook update, then
                    // consumerLogin to confirm a Consumer exists before entering the app.
                    mUserManager.facebookUpdate(new SignUpCallback() {
                        @Override
                        public void done(ParseException e) {
                            if (e == null) {
                                consumerLogin();
                            } else {
                                // big problem!
                                onLoginError();
                                showToast(e.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Follows the same shape as loginWithFacebook, with three differences: returning users skip
     * any update call, signup takes the Twitter object from ParseTwitterUtils instead of the user,
     * and a signup error shows a fixed string instead of the Parse message.
     */
    public void loginWithTwitter() {
        ParseTwitterUtils.logIn(getContext(), new LogInCallback() {
            @Override
            public void done(ParseUser user, ParseException err) {
                if (user == null) {
                    Timber.d("The user cancelled the Twitter login.");
                } else if (user.isNew() || User.getCurrentUser().getPhoneNumber() == null) {
                    Digits.getSessionManager().clearActiveSession();
                    Digits.authenticate(mDigitBuilder.withAuthCallBack(new AuthCallback() {
                        @Override
                        public void success(DigitsSession session, String phoneNumber) {
                            String formattedNumber;
                            if (Build.VERSION.SDK_INT >= 21) {
                                formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber, "CA");
                            } else {
                                formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber);
                            }

                            // The Twitter credentials that ParseTwitterUtils holds after the logIn
                            // call above.
                            Twitter twitter = ParseTwitterUtils.getTwitter();
                            mUserManager.consumerTwitterSignup(formattedNumber, twitter, new SignUpCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {
                                        CustomerLoginPresenter.this.onLogin();
                                    } else {
                                        // big problem!
                                        onLoginError();
                                        showToast(R.string.screen_signup_confirm_business_signup_error);
                                    }
                                }
                            });
                        }

                        @Override
                        public void failure(DigitsException e) {
                            onLoginError();
                            showToast(R.string.screen_signup_confirm_business_signup_error);
                        }

                    }).build());
                } else {
                    // A returning Twitter user goes straight to the Consumer check without an
                    // update.
                    consumerLogin();
                }
            }

        });
    }

    /**
     * Shows the loading view first; each outcome ends by hiding it, either here or through
     * consumerLogin's onLogin or onLoginError. A null user and a general failure both show the
     * generic error, while bad credentials get their own message.
     */
    public void login(String username, String password) {

        mRootActivityPresenter.showLoadingView();
        ParseUser.logInInBackground(username, password,
                new ParseLogInCallback() {
                    @Override
                    public void onSuccess(ParseUser user) {
                        if (user != null) {
                            consumerLogin();
                        } else {
                            // The toast is shown in doneLoading so it appears only after the
                            // loading view is gone.
                            mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                                @Override
                                public void doneLoading() {
                                    showToast(R.string.screen_login_error);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(ParseException e) {
                        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                            @Override
                            public void doneLoading() {
                                showToast(R.string.screen_login_error);
                            }
                        });
                    }

                    @Override
                    public void onBadCredentials() {
                        hideLoadingView(
                                new LoadingView.LoadingCallback() {
                                    @Override
                                    public void doneLoading() {
                                        showToast(R.string.error_wrong_email_or_password);
                                    }
                                }
                        );

                    }
                }
        );
    }

    /**
     * Only a found Consumer counts as a successful login; a fetch failure or a missing object both
     * go to onLoginError, which also logs the user out.
     */
    private void consumerLogin() {
        mUserManager.getCurrentConsumer(new ParseGetCallback<Consumer>() {
            @Override
            public void onSuccess(Consumer object) {
                CustomerLoginPresenter.this.onLogin();
            }

            @Override
            public void onFailure(ParseException e) {
                CustomerLoginPresenter.this.onLoginError();
            }

            @Override
            public void onObjectNotFound() {
                CustomerLoginPresenter.this.onLoginError();
            }

        }, true);
    }

    /**
     * Hides the loading view, then shows the generic error and logs out, so a login that fails
     * part way leaves no current user behind.
     */
    public void onLoginError() {
        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                showToast(R.string.screen_login_error);
                mUserManager.logout();
            }
        });
    }

    /**
     * Needs ParseUser.getCurrentUser() to be non-null, since its object id and the user itself are
     * read here.
     */
    private void onLogin() {
        // Identify runs before the login event is tracked, so Mixpanel attributes that event to
        // this user's object id.
        mRootActivityPresenter.getMixpanelAPI().identify(ParseUser.getCurrentUser().getObjectId());
        trackEvent(new AnalyticsEventBuilder().createLoginOkEvent().build());

        // The installation is linked to the user and marked valid, then saved in the background;
        // navigation does not wait for the save.
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("user", ParseUser.getCurrentUser());
        installation.put("valid", true);
        installation.saveInBackground();

        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {

            @Override
            public void doneLoading() {
                // Starts a new navigation stack with the deals list instead of pushing it on top
                // of the login screen; this runs only once the loading view has finished hiding.
                navigateNewStack(new ListDealsStackable());
            }

        });
        // Subscribes to the "Consumer" push channel straight away, without waiting for the loading
        // view to hide.
        ParsePush.subscribeInBackground("Consumer");

    }

    @SuppressWarnings("unchecked")
    public void signup() {
        // Pushes the sign-up screen on top of login, so login stays in the stack beneath it.
        navigateForward(new SignUpStackable());
    }

    public void hideKeyboard() {
        mRootActivityPresenter.hideKeyboard();
    }

    public void onForgotPassword() {
        // Pushes the forgot password screen on top of login.
        navigateForward(new ForgotPasswordStackable());
    }

    public void goToTutorial() {
        // Pushes the tutorial screen on top of login.
        navigateForward(new TutorialStackable());
    }


}
