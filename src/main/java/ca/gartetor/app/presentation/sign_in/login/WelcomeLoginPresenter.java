/*
 * Entry screen that lets the user choose consumer or partner login and resumes a saved consumer
 * session. Each choice writes a "login_as" extra onto the activity's intent before pushing the
 * matching login screen. `validateLogin` fetches the consumer for the current user. On success it
 * records analytics and the device installation, then starts a new deals stack. `onReceivedResult`
 * keeps results coming back from the sign-up and forgot-password screens.
 */
package ca.gartetor.app.presentation.sign_in.login;

import architect.ReceivesResult;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.Consumer;
import ca.gartetor.app.model.User;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.deals.stackable.ListDealsStackable;
import ca.gartetor.app.presentation.sign_in.forgot_password.ForgotPasswordView;
import ca.gartetor.app.presentation.sign_in.login.stackable.CustomerLoginStackable;
import ca.gartetor.app.presentation.sign_in.login.stackable.RetailerLoginStackable;
import ca.gartetor.app.presentation.sign_up.SignUpView;
import ca.gartetor.app.utils.AnalyticsEventBuilder;

import com.parse.ParseInstallation;
import com.parse.ParseUser;

public class WelcomeLoginPresenter extends AbstractPresenter<WelcomeLoginView> implements ReceivesResult<Result> {

    private UserManager mUserManager;
    /**
     * Holds the last result received from the sign-up or forgot-password screens; results from
     * other screens leave it unchanged.
     */
    private Result mResult;

    public WelcomeLoginPresenter(RootActivityPresenter presenter, UserManager userManager) {
        super(presenter);
        mUserManager = userManager;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        mRootActivityPresenter.enterFullScreenMode();
    }

    @Override
    public void onReceivedResult(Result result) {
        // Only results tagged by `SignUpView` or `ForgotPasswordView` are kept; a later matching
        // result overwrites an earlier one.
        if (result.getViewTag().equals(SignUpView.TAG) || result.getViewTag().equals(ForgotPasswordView.TAG)) {
            mResult = result;
        }
    }

    public void consumerLogin() {
        // The extra is written onto the activity's own intent, so it remains there after this
        // screen is left.
        mRootActivityPresenter.getActivity().getIntent().putExtra("login_as", "consumer");
        navigateForward(new CustomerLoginStackable());
    }

    public void partnerLogin() {
        mRootActivityPresenter.getActivity().getIntent().putExtra("login_as", "retailer");
        // Passes no order id, so the retailer login that follows is not tied to an order.
        navigateForward(new RetailerLoginStackable(null));
    }

    public void validateLogin() {
        final User currentUser = User.getCurrentUser();
        // With no current user nothing happens, and the welcome screen stays as it is.
        if (currentUser != null) {
            mRootActivityPresenter.showLoadingView();
            mUserManager.getCurrentConsumer(new ParseGetCallback<Consumer>() {
                @Override
                public void onSuccess(Consumer consumer) {
                    mRootActivityPresenter.getMixpanelAPI().identify(ParseUser.getCurrentUser().getObjectId());

                    trackEvent(new AnalyticsEventBuilder().createLoginOkEvent().build());

                    ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                    // Uses the captured `currentUser` to link this device's installation to the
                    // user; the save runs in the background.
                    installation.put("user", currentUser);
                    installation.saveInBackground();

                    mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                        @Override
                        public void doneLoading() {
                            // A new stack is started rather than pushing onto this one, so the
                            // deals list becomes the start of navigation.
                            navigateNewStack(new ListDealsStackable());
                        }
                    });
                }

                @Override
                public void onObjectNotFound() {
                    // A missing consumer record ends in the shared error path: toast, then logout
                    // once the loading view is gone.
                    onLoginError();
                }
            }, false);
        }
    }

    public void onLoginError() {
        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                showToast(R.string.screen_login_error);
                mUserManager.logout();
            }
        });
    }
}
