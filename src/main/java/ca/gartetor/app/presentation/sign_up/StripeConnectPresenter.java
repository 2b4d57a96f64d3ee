/*
 * Drives the Stripe Connect authorization step in the view's web view. On attach it installs
 * StripeWebViewClient and, once the current retailer is fetched, loads Stripe's authorize page
 * with the retailer's object id as the state value; if the retailer can't be fetched, it goes
 * straight back. The client shows the loading view while each page loads and, after it hides,
 * checks whether the finished page is the backend's redirect. That redirect closes the screen with
 * result 1 plus an analytics event, or with -1 when its URL contains "error".
 */
package ca.gartetor.app.presentation.sign_up;

import android.graphics.Bitmap;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.Retailer;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.utils.AnalyticsEventBuilder;

import com.parse.ParseException;

public class StripeConnectPresenter extends AbstractPresenter<StripeConnectView> implements SetupToolbarHandler {

    private final UserManager mUserManager;

    public StripeConnectPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager) {
        super(rootActivityPresenter);
        mUserManager = userManager;
    }

    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater inflater, Menu menu) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        mRootActivityPresenter.setToolbarTitle(getString((R.string.screen_sign_up_payment_stripe_connect)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                goBack();
                return true;
        }
        return false;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();

        // The client is installed before any page is loaded, so the first page start and finish
        // already drive the loading view.
        getView().setWebViewClient(new StripeWebViewClient());

        mUserManager.getCurrentRetailer(new ParseGetCallback<Retailer>() {
            @Override
            public void onSuccess(Retailer object) {
                // The object id is sent as the OAuth state parameter, which the authorization
                // server returns unchanged on the redirect.
                String businessId = object.getObjectId();

                getView().loadUrl("https://connect.stripe.com/oauth/authorize?response_type=code&scope=read_write" +
                        "&client_id=" + "STRIPE_CLIENT_ID_PLACEHOLDER" +
                        "&state=" + businessId +
                        "&redirect_uri=" + "https://app-backend.example" + "/stripe");
            }

            @Override
            public void onFailure(ParseException e) {
                // Without a retailer there is no state to send, so the screen closes with result
                // -1.
                goBack();
            }

            @Override
            public void onObjectNotFound() {
                goBack();
            }
        });
    }

    @Override
    public void goBack() {
        // -1 is the result for leaving without a finished connection; the success path in
        // StripeWebViewClient passes 1.
        goBack(new Result("StripeConnectView", -1));
    }

    @Override
    public void showLoadingView() {
        mRootActivityPresenter.showLoadingView();
    }

    public class StripeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Runs for every page start, redirects included.
            mRootActivityPresenter.showLoadingView();
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                @Override
                public void doneLoading() {
                    // Only the redirect back to the backend ends the screen; Stripe's own pages
                    // just hide the loading view. The error check matches "error" anywhere in the
                    // URL.
                    if (url.startsWith("https://app-backend.example" + "/stripe")) {
                        if (url.contains("error")) {
                            goBack();
                        }
                        else {
                            // Logged before going back with result 1.
                            trackEvent(new AnalyticsEventBuilder().createSignupStripeNowEvent().build());

                            Result result = new Result("StripeConnectView", 1);
                            goBack(result);
                        }
                    }
                }
            });
        }
    }
}
