/*
 * Runs the final sign-up step for a business owner. It holds the user and business details
 * collected on earlier screens, lets the user confirm the business name and address and pick a
 * logo, then creates the account and the business, in that order. signUp shows the loading view
 * and calls retailerSignup; on success it calls createBusiness, and only a successful save moves
 * on to the payment screen. mUserSignedUp remembers a finished account signup, so a retry after a
 * failed business save skips straight to createBusiness. A chosen logo arrives through
 * onImageReady, either from the gallery directly or through the photo picker dialog result handled
 * in onReceivedResult.
 */
package ca.gartetor.app.presentation.sign_up;

import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import architect.ReceivesResult;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable;
import ca.gartetor.app.presentation.sign_up.stackable.PaymentStackable;
import ca.gartetor.app.utils.AnalyticsEventBuilder;

import com.google.android.gms.maps.model.LatLng;
import com.parse.ParseException;

/**
 * Receives the photo picker dialog result, picked images and toolbar setup callbacks, all on this
 * one presenter.
 */
public class ConfirmBusinessPresenter extends AbstractPresenter<ConfirmBusinessView> implements ReceivesResult<Result>,
        RootActivityPresenter.OnImageReadyHandler, SetupToolbarHandler {

    private final UserManager mUserManager;
    private final BusinessManager mBusinessManager;

    /**
     * These fields start with the values from earlier screens; signUp overwrites the business name
     * and address with the user's edited values before anything is saved.
     */
    private String mFirstName;
    private String mLastName;
    private String mEmail;
    private String mPhoneNumber;
    private String mPassword;
    private String mBusinessName;
    private String mBusinessAddress;
    private LatLng mBusinessLocation;
    private String mBusinessPhoneNumber;
    private Uri mBusinessWebsite;
    private String mBusinessPlaceId;
    /**
     * Stays null until onImageReady stores a picked image; createBusiness passes it through as is,
     * so a business can be created without a logo.
     */
    private Uri mBusinessLogoUri;
    /**
     * Starts false and becomes true only after retailerSignup succeeds; it keeps a second signUp
     * call from registering the same user again.
     */
    private boolean mUserSignedUp;

    public ConfirmBusinessPresenter(String firstName, String lastName, String email, String phoneNumber,
                                    String password, String businessName, String businessAddress,
                                    LatLng businessLocation, String businessPhoneNumber,
                                    Uri businessWebsite, String businessPlaceId, RootActivityPresenter rootActivityPresenter,
                                    UserManager userManager, BusinessManager businessManager) {
        super(rootActivityPresenter);
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mEmail = email;
        this.mPhoneNumber = phoneNumber;
        this.mPassword = password;
        this.mBusinessName = businessName;
        this.mBusinessAddress = businessAddress;
        this.mBusinessLocation = businessLocation;
        this.mBusinessPhoneNumber = businessPhoneNumber;
        this.mBusinessWebsite = businessWebsite;
        this.mBusinessPlaceId = businessPlaceId;
        this.mBusinessManager = businessManager;
        this.mUserManager = userManager;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();

        // Every time the view attaches, the status bar is set to transparent.
        mRootActivityPresenter.setStatusBarColor(android.R.color.transparent);

        // Prefill the known business details, otherwise let the user start with the name field
        if (!TextUtils.isEmpty(mBusinessName) && !TextUtils.isEmpty(mBusinessAddress)) {
            getView().setBusiness(mBusinessName, mBusinessAddress);
        } else {
            getView().mName.requestFocus();
        }
        // The logo URI lives in the presenter, so it is shown again whenever a view reattaches.
        if (mBusinessLogoUri != null) {
            getView().setBusinessLogo(mBusinessLogoUri);
        }
        // A known place ID means the address came from a selected place, so the address field is
        // locked; with no place ID the user types the address.
        getView().setAddressEditable(mBusinessPlaceId == null);
    }

    /**
     * Called by the view only after its validator passes, with trimmed name and address. The
     * loading view stays up until one of the callbacks below hides it.
     */
    public void signUp(final String businessName, final String businessAddress) {
        mRootActivityPresenter.showLoadingView();
        mBusinessName = businessName;
        mBusinessAddress = businessAddress;

        // A retry after a failed createBusiness comes here and does not repeat the account signup.
        if (mUserSignedUp) {
            createBusiness();
            return;
        }

        mUserManager.retailerSignup(mFirstName, mLastName, mEmail, mPhoneNumber, mPassword, new ParseSignUpCallback() {
            @Override
            public void onSuccess() {
                mUserSignedUp = true;
                createBusiness();
            }

            @Override
            public void onFailure(ParseException e) {
                // The error toast waits until the loading view has finished hiding. The user stays
                // on this screen and can press sign up again.
                mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                    @Override
                    public void doneLoading() {
                        showToast(R.string.screen_signup_confirm_business_signup_error);
                    }
                });
            }
        });
    }

    /**
     * Sends the current field values to the business manager, including any edits stored by signUp
     * and a logo URI that may be null.
     */
    private void createBusiness() {
        mBusinessManager.createBusiness(
                mBusinessName,
                mBusinessAddress,
                mBusinessLocation,
                mBusinessPhoneNumber,
                mBusinessWebsite,
                mBusinessPlaceId,
                mBusinessLogoUri,
                new ParseSaveCallback() {
                    @Override
                    public void onSuccess() {
                        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                            @Override
                            public void doneLoading() {
                                // The upload-logo analytics event is logged only when a logo was
                                // chosen, and is tagged with the view's name.
                                if (mBusinessLogoUri != null) {
                                    trackEvent(
                                            new AnalyticsEventBuilder().createUploadLogoEvent(getView().getViewName()).build()
                                    );
                                }
                                // Navigation to payment happens only after the loading view has
                                // finished hiding.
                                navigateNewStack(new PaymentStackable());
                            }
                        });
                    }

                    @Override
                    public void onFailure(ParseException e) {
                        mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                            @Override
                            public void doneLoading() {
                                showToast(R.string.screen_signup_confirm_business_signup_error);
                            }
                        });
                    }
                }
        );
    }

    /**
     * Called by the view each time it attaches. It hands the view's toolbar to the root presenter
     * and passes this presenter as the toolbar handler.
     */
    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    @Override
    public void setupToolbarMenu(ActionBar supportActionBar, MenuInflater inflater, Menu menu) {
        // Shows the up arrow and hides the title. No menu items are inflated, so home is the only
        // action that arrives in onOptionsItemSelected.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is consumed. Returning false for any other item lets other handlers
        // process it.
        boolean handled = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void showPicturePickerDialog() {
        // On a device with no camera the dialog would offer nothing useful, so the gallery opens
        // directly.
        if (mRootActivityPresenter.checkIfHasCamera()) {
            navigateShow(new PhotoPickerDialogStackable());
        } else {
            mRootActivityPresenter.getPictureFromGallery(this);
        }
    }

    @Override
    public void onImageReady(final Uri imageUri) {
        // The URI is stored even when no view is attached, so onViewAttachedToWindow can show it
        // later.
        mBusinessLogoUri = imageUri;
        if (hasView()) {
            // The update is posted to the view's message queue, so setBusinessLogo runs on the UI
            // thread.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    getView().setBusinessLogo(imageUri);
                }
            });
        }
    }

    @Override
    public void onReceivedResult(Result result) {
        // Only successful results from the photo picker dialog are handled. Its choice 0 opens the
        // gallery, 1 opens the camera, and any other value is ignored.
        if (result.getViewTag().equals("ca.gartetor.app.presentation.custom.PhotoPickerDialogView") && result.isOk()) {
            int selectedId = result.getBundle()
                    .getInt("ca.gartetor.app.presentation.custom.PhotoPickerDialogPresenter.EXTRA_CHOICE");

            switch (selectedId) {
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
