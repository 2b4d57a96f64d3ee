/*
 * Drives the business-information settings screen. Each time the view attaches, it fetches the
 * current business through BusinessManager and pushes the text fields and logo URL into the view;
 * if the fetch fails or finds nothing, it navigates back. A logo change starts at
 * showPicturePickerDialog, which either opens a picker dialog whose choice returns through
 * onReceivedResult or goes straight to the gallery, passing this presenter as the image handler so
 * the picked image arrives in onImageReady. Toolbar and menu setup are delegated to the root
 * activity presenter, which calls back setupToolbarMenu and onOptionsItemSelected.
 */
package ca.gartetor.app.presentation.settings.business_information;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import architect.ReceivesResult;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.model.Business;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable;
import ca.gartetor.app.utils.AnalyticsEventBuilder;

import com.parse.ParseException;
import com.parse.ParseObject;

import timber.log.Timber;

public class BusinessInformationPresenter extends AbstractPresenter<BusinessInformationView> implements ReceivesResult<Result>, RootActivityPresenter.OnImageReadyHandler, SetupToolbarHandler {

    /**
     * Shared by the attach-time fetch and the logo upload flow, which each request the current
     * business separately.
     */
    private final BusinessManager mBusinessManager;

    public BusinessInformationPresenter(RootActivityPresenter rootActivityPresenter, BusinessManager businessManager) {
        super(rootActivityPresenter);
        this.mBusinessManager = businessManager;
    }

    /**
     * Called by the view on attach: installs the screen's toolbar on the root activity, then asks
     * it to rebuild the menu with this presenter as the handler, which leads to setupToolbarMenu.
     */
    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater inflater, Menu menu) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        mRootActivityPresenter.setToolbarTitle(getString(R.string.screen_settings_business_information_title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Going back is deferred until the loading view reports that it has finished
                // hiding.
                mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                    @Override
                    public void doneLoading() {
                        goBack();
                    }
                });
                return true;
        }
        // Any other item is reported as unhandled.
        return false;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();

        // Failure and a missing business both send the user back rather than leaving the form
        // empty.
        mBusinessManager.getCurrentBusiness(new ParseGetCallback<Business>() {
            @Override
            public void onSuccess(Business object) {
                getView().fill(object.getName(), object.getAddress(), object.getWebsite(), object.getPhoneNumber());
                getView().setLogo(object.getLogoUrl());
            }

            @Override
            public void onFailure(ParseException e) {
                goBack();
            }

            @Override
            public void onObjectNotFound() {
                goBack();
            }
        });
    }

    public void contact() {
        mRootActivityPresenter.startSupportEmailActivity();
    }

    /**
     * Without a camera there is nothing to choose, so the gallery opens directly; otherwise the
     * dialog's choice comes back through onReceivedResult.
     */
    public void showPicturePickerDialog() {
        if (mRootActivityPresenter.checkIfHasCamera()) {
            navigateShow(new PhotoPickerDialogStackable());
        } else {
            mRootActivityPresenter.getPictureFromGallery(this);
        }
    }

    @Override
    public void onImageReady(final Uri imageUri) {
        // The loading view stays up across both asynchronous steps, the business fetch and the
        // logo upload, and each outcome below hides it.
        mRootActivityPresenter.showLoadingView();

        mBusinessManager.getCurrentBusiness(new ParseGetCallback<Business>() {
            @Override
            public void onSuccess(Business object) {
                // imageUri is final so these nested callbacks can still read it after onImageReady
                // has returned.
                mBusinessManager.updateBusinessLogo(object, imageUri, new ParseSaveCallback() {
                    @Override
                    public void onSuccess() {
                        mRootActivityPresenter.hideLoadingView(null);
                        // The analytics event is tagged with the view's name, for example
                        // "settings_business_information".
                        trackEvent(new AnalyticsEventBuilder().createUploadLogoEvent(getView().getViewName()).build());

                        // The logo is shown from the local URI string rather than a refetched URL,
                        // queued on the view's message queue.
                        getView().post(new Runnable() {
                            @Override
                            public void run() {
                                getView().setLogo(imageUri.toString());
                            }
                        });
                    }

                    @Override
                    public void onFailure(final ParseException e) {
                        hideLoadingAndShowUploadError();
                        Timber.e("Error uploading business logo: " + e.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(ParseException e) {
                hideLoadingAndShowUploadError();
                Timber.e("Error fetching business for logo upload: " + e.getMessage());
            }

            @Override
            public void onObjectNotFound() {
                hideLoadingAndShowUploadError();
            }
        });
    }

    /**
     * Used by all three failure paths; the toast appears only once the loading view reports that
     * it has finished hiding.
     */
    private void hideLoadingAndShowUploadError() {
        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
            @Override
            public void doneLoading() {
                showToast(R.string.screen_settings_business_information_error_upload_logo);
            }
        });
    }

    @Override
    public void onReceivedResult(Result result) {
        // Only results from the photo picker dialog are handled; other view tags, and results that
        // are not ok, are ignored.
        if (result.getViewTag().equals("ca.gartetor.app.presentation.custom.PhotoPickerDialogView")) {
            if (result.isOk()) {
                Bundle extras = result.getBundle();
                int choice = extras.getInt("ca.gartetor.app.presentation.custom.PhotoPickerDialogPresenter.EXTRA_CHOICE");
                // Choice 0 opens the gallery and 1 opens the camera; any other value does nothing.
                // Both pass this presenter, so the image reaches onImageReady.
                switch (choice) {
                    case 0:
                        mRootActivityPresenter.getPictureFromGallery(this);
                        break;
                    case 1:
                        mRootActivityPresenter.getPictureFromCamera(this);
                        break;
                }
            }
        }
    }
}
