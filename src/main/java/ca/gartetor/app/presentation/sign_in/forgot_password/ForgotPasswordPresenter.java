/*
 * Drives the forgot-password screen: it sets the status bar and toolbar when its view attaches,
 * sends a password reset request for the entered email through Parse, and passes support-contact
 * and back navigation to the root activity presenter. The reset result arrives later through a
 * callback that shows a toast and logs analytics, and only a success leaves the screen.
 */
package ca.gartetor.app.presentation.sign_in.forgot_password;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.utils.AnalyticsEventBuilder;

import com.parse.ParseException;
import com.parse.ParseUser;

public class ForgotPasswordPresenter extends AbstractPresenter<ForgotPasswordView>
        implements SetupToolbarHandler
{
    public ForgotPasswordPresenter(RootActivityPresenter rootActivityPresenter)
    {
        super(rootActivityPresenter);
    }

    @Override
    public void onViewAttachedToWindow()
    {
        super.onViewAttachedToWindow();

        // Runs after the superclass hook, so the transparent status bar is applied again each time
        // the view is attached.
        mRootActivityPresenter.setStatusBarColor(android.R.color.transparent);
    }

    public void sendContactEmail()
    {
        trackEvent(new AnalyticsEventBuilder().createContactSupportEvent(getView().getViewName()).build());
        mRootActivityPresenter.startSupportEmailActivity();
    }

    /**
     * The view calls this from onAttachedToWindow; the toolbar must be installed before resetMenu,
     * which receives this presenter as the SetupToolbarHandler that configures the menu.
     */
    public void resetMenu(final Toolbar toolbar)
    {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater inflater, Menu menu)
    {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // Starts as true so that only the home (up) arrow counts as handled; any other id returns
        // false and the caller can process it.
        boolean handled = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                goBack();
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void forgotPassword(String email)
    {
        // The request runs in the background; the view has already validated and trimmed the
        // email.
        ParseUser.requestPasswordResetInBackground(email,
                new AbstractPresenter.ParseRequestPasswordResetCallback()
                {
                    @Override
                    public void onSuccess()
                    {
                        showToast(R.string.screen_forgot_password_confirmation_message);
                        trackEvent(new AnalyticsEventBuilder().createForgotPasswordEvent()
                                .build());
                        goBack();
                    }

                    @Override
                    public void onFailure(ParseException e)
                    {
                        // Every ParseException, whatever its cause, shows this same message and
                        // leaves the user on the screen.
                        showToast(R.string.error_no_user_found_with_email);
                    }
                });
    }

    @Override
    public void goBack()
    {
        // Both exits from this screen, the up arrow and a successful reset, report a Result tagged
        // with the view's TAG and the value 1.
        Result result = new Result(ForgotPasswordView.TAG, 1);
        super.goBack(result);
    }
}
