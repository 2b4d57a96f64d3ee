/*
 * Handles the sign-up payment step, where the retailer either defers Stripe setup or connects it
 * now. Deferring creates a deferred account behind a loading view. Connecting pushes the Stripe
 * connect screen, whose result onReceivedResult stores and checkResult acts on the next time this
 * view attaches. Both paths end in navigateNext, which opens the deals screen for a verified
 * retailer and otherwise leaves the retailer on the waiting screen above login.
 */
package ca.gartetor.app.presentation.sign_up;

import android.widget.Toast;

import architect.NavigationChain;
import architect.ReceivesResult;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.Retailer;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.deals.stackable.MyDealsStackable;
import ca.gartetor.app.presentation.sign_in.login.stackable.RetailerLoginStackable;
import ca.gartetor.app.presentation.sign_up.stackable.StripeConnectStackable;
import ca.gartetor.app.presentation.sign_up.stackable.WaitingForActivationStackable;
import ca.gartetor.app.utils.AnalyticsEventBuilder;

import com.parse.ParseException;

public class PaymentPresenter extends AbstractPresenter<PaymentView> implements ReceivesResult<Result> {

  private final UserManager mUserManager;
  /**
   * Last result delivered to this screen; checkResult acts on it only when it is tagged
   * "StripeConnectView".
   */
  private Result mResult;

  public PaymentPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager) {
    super(rootActivityPresenter);
    mUserManager = userManager;
  }

  @Override
  public void onViewAttachedToWindow() {
    super.onViewAttachedToWindow();
    mRootActivityPresenter.setStatusBarColor(android.R.color.transparent);
    checkResult();
  }

  public void createDeferredStripeAccount() {
    mRootActivityPresenter.showLoadingView();
    mUserManager.createDeferredStripeAccount(new ParseFunctionCallback() {
      @Override
      public void onSuccess(Object object) {
        // The callback runs once hiding is done, so the event and the navigation happen after the
        // loading view is gone.
        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
          @Override
          public void doneLoading() {
            trackEvent(new AnalyticsEventBuilder()
                .createSignupStripeLaterEvent().build());
            navigateNext();
          }
        });
      }

      @Override
      public void onFailure(ParseException exception) {
        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
          @Override
          public void doneLoading() {
            // Every failure of the call shows this same message.
            showToast(R.string.screen_sign_up_payment_stripe_account_already_exists,
                Toast.LENGTH_LONG);
          }
        });
      }
    });
  }

  public void connectStripe() {
    navigateForward(new StripeConnectStackable());
  }

  public void navigateNext() {
    mUserManager.getCurrentRetailer(new ParseGetCallback<Retailer>() {
      @Override
      public void onSuccess(Retailer object) {
        // A retailer who is not verified, or who cannot be found, is sent to wait for activation.
        if (object.isVerified()) {
          navigateNewStack(new MyDealsStackable());
        } else {
          waitingForActivation();
        }
      }

      @Override
      public void onObjectNotFound() {
        waitingForActivation();
      }
    });
  }

  public void waitingForActivation() {
    // Goes back to the stack's root, replaces it with the retailer login and puts the waiting
    // screen on top, so going back from it lands on login.
    navigateChain(new NavigationChain().backToRoot()
        .replace(new RetailerLoginStackable(null))
        .push(new WaitingForActivationStackable()));
  }

  @Override
  public void onReceivedResult(Result result) {
    mResult = result;
  }

  private void checkResult() {
    if (mResult != null && mResult.getViewTag().equals("StripeConnectView")) {
      if (mResult.isOk()) {
        navigateNext();
      } else {
        showToast(R.string.screen_sign_up_payment_stripe_account_already_exists,
            Toast.LENGTH_LONG);
      }
    }
  }
}
