/*
 * A full-screen vertical layout that, once built, holds its presenter, the inflated toolbar and a
 * JavaScript-enabled web view. Each attach hands the toolbar to the presenter, and the web view is
 * reached through setWebViewClient and loadUrl.
 */
package ca.gartetor.app.presentation.sign_up;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.presentation.sign_up.stackable.StripeConnectStackableComponent;

/**
 * Stripe Connect screen: a toolbar over a web view in which the presenter runs the authorization
 * pages.
 */
public class StripeConnectView extends PresentedLinearLayout<StripeConnectPresenter> {

    @Bind(R.id.screen_signup_stripe_connect_toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.screen_signup_stripe_connect_web_view)
    protected WebView mWebView;

    public StripeConnectView(Context context) {
        super(context);
        ((StripeConnectStackableComponent) DaggerService.get(context)).inject(this);
        // The layout is inflated with this view as parent, so its children exist before
        // ButterKnife looks them up on the next line.
        View.inflate(context, R.layout.screen_signup_stripe_connect, this);
        ButterKnife.bind(this);

        // The view sets its own params to fill its parent in both directions.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);

        // The authorization pages need JavaScript.
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, after the base class's own attach handling, so the toolbar is
        // handed over again whenever the view returns.
        presenter.resetMenu(mToolbar);
    }

    @Override
    public String getViewName() {
        return "signup_stripe_connect";
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        // A client set here replaces any client already on the web view.
        mWebView.setWebViewClient(webViewClient);
    }

    public void loadUrl(String url) {
        // JavaScript is already enabled by the constructor when a page loads here.
        mWebView.loadUrl(url);
    }
}
