/*
 * Drives the deal preview screen. When the view attaches, it fills the view with the deal passed
 * in. It sets the toolbar to show a title and an up arrow, treating up as going back.
 * onPublishDeal shows the loading overlay, then saves a new deal when no id was given or modifies
 * the existing one by id. After the overlay hides, success opens a fresh My Deals stack moving
 * backward, and failure shows a toast. goBack packs the deal, mode and id into a Bundle result, so
 * the receiving screen gets all three back.
 */
package ca.gartetor.app.presentation.deals.deal_preview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import architect.ViewTransitionDirection;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.deals.stackable.MyDealsStackable;

import com.parse.ParseException;

public class DealPreviewPresenter extends AbstractPresenter<DealPreviewView> implements SetupToolbarHandler {
    private final DealManager mDealManager;

    /**
     * mMode is never read here; it is only carried through so goBack can return it unchanged.
     */
    private final int mMode;
    private Deal mDeal;
    private String mDealId;

    public DealPreviewPresenter(RootActivityPresenter rootActivityPresenter, DealManager dealManager, Deal deal, String dealId, int mode) {
        super(rootActivityPresenter);

        mDealManager = dealManager;
        mDeal = deal;
        mDealId = dealId;
        mMode = mode;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();

        getView().fill(mDeal);
    }

    /**
     * Installs the toolbar first, then asks the root presenter to rebuild the menu with this
     * presenter as the SetupToolbarHandler.
     */
    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater menuInflater, Menu menu) {
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        mRootActivityPresenter.setToolbarTitle(getString(R.string.new_deal_preview));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Only the home/up item is handled; any other id returns false, so the event is left for
        // other handlers.
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.goBack();
                result = true;
                break;
            default:
                break;
        }

        return result;
    }

    public void onPublishDeal() {
        mRootActivityPresenter.showLoadingView();

        ParseSaveCallback callback = new ParseSaveCallback() {
            @Override
            public void onSuccess() {
                // Navigation waits for the done callback, so the new stack is shown only after the
                // loading overlay has finished hiding.
                mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                    @Override
                    public void doneLoading()  {
                        navigateNewStack(new MyDealsStackable(), ViewTransitionDirection.BACKWARD);
                    }
                });
            }

            @Override
            public void onFailure(ParseException error) {
                // The base callback's failure handling runs first; the toast then waits until the
                // overlay is gone.
                super.onFailure(error);

                mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                    @Override
                    public void doneLoading() {
                        showToast(R.string.preview_publish_error);
                    }
                });
            }
        };

        // A null id means the deal has not been stored yet, so it is created. With an id such as
        // "abc", the existing deal "abc" is modified instead. Both paths share the same callback.
        if(mDealId == null) {
            mDealManager.saveDeal(mDeal, callback);
        } else {
            mDealManager.modifyDeal(mDeal, mDealId, callback);
        }
      }

    @Override
    public void goBack() {
        Bundle bundle = new Bundle();
        // These keys are the contract with whoever reads the Result. mDeal goes in as a
        // Parcelable, and a null mDealId is stored as a null string.
        bundle.putParcelable("EXTRA_DEAL", mDeal);
        bundle.putInt("EXTRA_MODE", mMode);
        bundle.putString("EXTRA_DEAL_ID", mDealId);
        // The result is always RESULT_OK, even though the user is backing out, and it is tagged
        // with the preview view's TAG.
        super.goBack(new Result(DealPreviewView.TAG, Activity.RESULT_OK, bundle));
    }
}
