/*
 * Runs the retailer sign-in flow and routes the user by account state. `login` signs in through
 * `ParseUser`. `validateLogin` does the same for a session that already exists. Both then enter
 * one chain: `checkIfRetailerHasStripeAccountId` fetches the current retailer and, when the id is
 * present, hands off to `checkIfAccountIsVerified`, which fetches it again and picks
 * `onAccountNotVerified`, `onAccountNotActive` or `onLogin`. Every ending hides the shared loading
 * view, and any navigation, toast or logout runs only in its `doneLoading` callback. `mOrderId`
 * decides whether a successful login opens one transaction's details or the deals list.
 */
package ca.gartetor.app.presentation.sign_in.login;

import android.view.View;

import architect.NavigationChain;
import architect.Navigator;
import architect.ViewTransitionDirection;

import ca.gartetor.app.R;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.model.Retailer;
import ca.gartetor.app.model.Transaction;
import ca.gartetor.app.model.User;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.deals.stackable.MyDealsStackable;
import ca.gartetor.app.presentation.sign_in.forgot_password.stackable.ForgotPasswordStackable;
import ca.gartetor.app.presentation.sign_up.stackable.PaymentStackable;
import ca.gartetor.app.presentation.sign_up.stackable.SignUpStackable;
import ca.gartetor.app.presentation.sign_up.stackable.WaitingForActivationStackable;
import ca.gartetor.app.presentation.transactions.details.stackable.TransactionDetailsStackable;
import ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackable;
import ca.gartetor.app.utils.AnalyticsEventBuilder;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.ParseUser;

import timber.log.Timber;

public class RetailerLoginPresenter extends AbstractPresenter<RetailerLoginView> {

    private final UserManager mUserManager;
    private final OrderManager mOrderManager;
    /**
     * Order to open after a successful login; when null, `onLogin` goes straight to the deals list
     * instead of fetching an order.
     */
    private String mOrderId;

    public RetailerLoginPresenter(RootActivityPresenter presenter, UserManager userManager, OrderManager orderManager, String orderId) {
        super(presenter);
        mUserManager = userManager;
        mOrderManager = orderManager;
        mOrderId = orderId;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Every time the view attaches, the root presenter is switched to full-screen mode.
        mRootActivityPresenter.enterFullScreenMode();
    }

    /**
     * Called from the view's constructor, so a retailer who is still signed in skips the form.
     * With no current user it does nothing and the form stays visible.
     */
    public void validateLogin() {
        User currentUser = User.getCurrentUser();
        if (currentUser != null) {
            // Identifies the user to analytics before the account checks, so the events tracked in
            // later steps are tied to this user.
            mRootActivityPresenter.getMixpanelAPI().identify(currentUser.getObjectId());
            mRootActivityPresenter.showLoadingView();
            checkIfRetailerHasStripeAccountId();
        }
    }

    /**
     * Verification is tested before activity. An unverified retailer goes to the
     * waiting-for-activation screen whether or not it is active. A verified but inactive one gets
     * a toast and is logged out. Only verified and active reaches `onLogin`. A failed fetch and a
     * missing object both end in `onLoginError`.
     */
    public void checkIfAccountIsVerified() {
        mUserManager.getCurrentRetailer(new ParseGetCallback<Retailer>() {
            @Override
            public void onSuccess(Retailer retailer) {
                if (retailer.isVerified()) {
                    if (!retailer.isActive()) {
                        onAccountNotActive();
                    } else {
                        onLogin();
                    }
                } else {
                    onAccountNotVerified();
                }
            }

            @Override
            public void onFailure(ParseException e) {
                onLoginError();
            }

            @Override
            public void onObjectNotFound() {
                onLoginError();
            }
        });
    }

    /**
     * First gate of the chain. A retailer without the id from `hasStripAccountId` is sent to the
     * payment screen before verification is ever checked. Otherwise the retailer is fetched a
     * second time by `checkIfAccountIsVerified`.
     */
    public void checkIfRetailerHasStripeAccountId() {
        mUserManager.getCurrentRetailer(new ParseGetCallback<Retailer>() {
            @Override
            public void onSuccess(Retailer retailer) {
                if (retailer.hasStripAccountId()) {
                    checkIfAccountIsVerified();
                } else {
                    onNoStripeAccountId();
                }
            }

            @Override
            public void onFailure(ParseException e) {
                onLoginError();
            }

            @Override
            public void onObjectNotFound() {
                onLoginError();
            }
        });
    }

    public void login(String email, String password) {
        // The loading view is shown before the background login. Every callback branch below ends
        // by hiding it, either directly or at the end of the account-check chain.
        mRootActivityPresenter.showLoadingView();
        ParseUser.logInInBackground(email, password, new ParseLogInCallback() {
            @Override
            public void onSuccess(ParseUser user) {
                // A success callback with a null user is handled like a failure: generic error
                // toast and no account checks.
                if (user != null) {
                    mRootActivityPresenter.showLoadingView();
                    checkIfRetailerHasStripeAccountId();
                } else {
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
                hideLoadingView(new LoadingView.LoadingCallback() {
                    @Override
                    public void doneLoading() {
                        showToast(R.string.error_wrong_email_or_password);
                    }
                });
            }
        });
    }

    public void signup() {
        navigateForward(new SignUpStackable());
    }

    /**
     * The toast and logout wait until the loading view has finished hiding. A session that failed
     * the retailer checks is therefore cleared after the user sees the message.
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

    public void onAccountNotVerified() {
        // The event is tracked before hiding starts, so it is recorded even if the navigation in
        // the callback is delayed.
        trackEvent(new AnalyticsEventBuilder().createLoginNotVerifiedEvent().build());
        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                navigateForward(new WaitingForActivationStackable());
            }
        });
    }

    /**
     * Only reached for a verified retailer whose account is not active. The user stays on this
     * screen, sees a toast and is logged out.
     */
    public void onAccountNotActive() {
        trackEvent(new AnalyticsEventBuilder().createLoginNotActiveEvent().build());
        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                showToast(R.string.screen_login_account_inactive);
                mUserManager.logout();
            }
        });
    }

    public void onNoStripeAccountId() {
        trackEvent(new AnalyticsEventBuilder().createLoginNoStripeEvent().build());
        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                // Uses `navigateNewStack` rather than `navigateForward`, so the payment screen
                // starts a fresh stack instead of sitting on top of the login screen.
                navigateNewStack(new PaymentStackable());
            }
        });
    }

    public void onLogin() {
        // Only reached after `getCurrentRetailer` succeeded for the signed-in user, so
        // `ParseUser.getCurrentUser()` is relied on to be non-null here.
        mRootActivityPresenter.getMixpanelAPI().identify(ParseUser.getCurrentUser().getObjectId());

        trackEvent(new AnalyticsEventBuilder().createLoginOkEvent().build());

        // Links this device's installation record to the user and flags it valid. The save runs in
        // the background and does not hold up the navigation below.
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("user", ParseUser.getCurrentUser());
        installation.put("valid", true);
        installation.saveInBackground();
        // With an order id, the order is fetched, converted to its transaction, and a stack is
        // built in one chain. The chain goes back to root, replaces root with My Deals, then
        // pushes My Transactions and Transaction Details. Pressing back from the details therefore
        // lands on the transactions list, then the deals.
        if (mOrderId != null) {
            mOrderManager.getOrderById(mOrderId, new GetCallback<Order>() {
                @Override
                public void done(final Order o, ParseException e) {
                    if (e != null) {
                        // On a fetch error, the loading view is hidden with no callback and only a
                        // log line is written. The user is left on the login screen while still
                        // signed in.
                        mRootActivityPresenter.hideLoadingView(null);
                        Timber.e("could not get transaction");
                    } else {
                        // The transaction is computed before hiding starts, so `doneLoading` only
                        // captures the final value.
                        final Transaction transaction = mOrderManager.getTransaction(o);
                        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                            @Override
                            public void doneLoading() {
                                Navigator
                                        .get((View) getView())
                                        .chain(new NavigationChain()
                                                .backToRoot()
                                                .replace(new MyDealsStackable())
                                                .push(new MyTransactionsStackable())
                                                .push(new TransactionDetailsStackable(transaction)), ViewTransitionDirection.FORWARD);
                            }
                        });
                    }
                }
            });
        } else {
            mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                @Override
                public void doneLoading() {
                    navigateNewStack(new MyDealsStackable());
                }
            });
        }

        // Runs in both branches right after the fetch or hide has been started, so the push
        // subscription to the "Retailer" channel does not wait for navigation to finish.
        ParsePush.subscribeInBackground("Retailer");
    }

    public void onForgotPassword() {
        navigateForward(new ForgotPasswordStackable());
    }

    public void hideKeyboard() {
        mRootActivityPresenter.hideKeyboard();
    }
}
