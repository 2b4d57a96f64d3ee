/*
 * Presenter for one transaction's detail screen. When the view attaches, it records a screen view
 * tagged with the transaction id, leaves full-screen mode and asks for the current business
 * without waiting. On success it first stores the business's tax and only then has the view fill
 * itself in, so the view's getTax call finds a value. Toolbar handling follows the resetMenu
 * hand-off: fixed title, up button and an orange status bar.
 */
package ca.gartetor.app.presentation.transactions.details;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ca.gartetor.app.R;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.model.Business;
import ca.gartetor.app.model.Tax;
import ca.gartetor.app.model.Transaction;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.utils.AnalyticsEventParametersBuilder;

public class TransactionDetailsPresenter extends AbstractPresenter<TransactionDetailsView> implements SetupToolbarHandler {
    private BusinessManager mBusinessManager;

    private Transaction mTransaction;

    /**
     * Null until the business lookup succeeds; the view reads it through getTax while laying out
     * its tax rows.
     */
    private Tax mTax;

    public TransactionDetailsPresenter(
            RootActivityPresenter rootPresenter,
            BusinessManager businessManager,
            Transaction transaction
    ) {
        super(rootPresenter);

        mBusinessManager = businessManager;
        mTransaction = transaction;
    }

    @Override
    public void onViewAttachedToWindow() {
        trackScreen(new AnalyticsEventParametersBuilder()
                .addTransactionId(mTransaction.getId())
                .build());
        mRootActivityPresenter.exitFullScreenMode();

        mBusinessManager.getCurrentBusiness(new ParseGetCallback<Business>() {
            @Override
            public void onSuccess(Business business) {
                mTax = business.getTax();

                getView().setup(mTransaction);
            }

            // When no business is found, setup is never called and the view keeps the text it had
            // when inflated.
            @Override
            public void onObjectNotFound() {

            }
        });
    }

    @Override
    public void setupToolbarMenu(
            ActionBar actionBar,
            MenuInflater inflater,
            Menu menu
    ) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        mRootActivityPresenter.setToolbarTitle(getString(R.string.screen_transaction_details_title));

        mRootActivityPresenter.setStatusBarColor(R.color.theme_base_orange);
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

    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    public Tax getTax() {
        return mTax;
    }
}
