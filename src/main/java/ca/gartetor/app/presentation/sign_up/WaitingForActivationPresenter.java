/*
 * Makes the status bar transparent on attach, shows an up arrow without a title in the toolbar,
 * and sends that arrow to goBack, where the user manager and business manager are cleared before
 * the screen is left.
 */
package ca.gartetor.app.presentation.sign_up;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;

/**
 * Screen shown while an account waits for activation. Going back from it always logs the user out
 * and forgets the business cached for them.
 */
public class WaitingForActivationPresenter extends AbstractPresenter<WaitingForActivationView> implements SetupToolbarHandler {

    /**
     * Used only in goBack.
     */
    private final UserManager mUserManager;
    private final BusinessManager mBusinessManager;

    public WaitingForActivationPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager, BusinessManager businessManager) {
        super(rootActivityPresenter);
        mUserManager = userManager;
        mBusinessManager = businessManager;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();

        // Done on every attach.
        mRootActivityPresenter.setStatusBarColor(android.R.color.transparent);
    }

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

        switch (id) {
            // The up arrow takes the same logout path as any other call to goBack; other items
            // return false.
            case android.R.id.home:
                goBack();
                return true;
        }
        return false;
    }

    @Override
    public void goBack() {
        // Logout and business reset run before super.goBack navigates away; unlike the other
        // sign-up presenters, no Result is passed back.
        mUserManager.logout();
        mBusinessManager.resetBusiness();
        super.goBack();
    }
}
