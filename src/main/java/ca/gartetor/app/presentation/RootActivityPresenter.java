/*
 * Mortar presenter that lets screens drive the single root activity without holding it: it sets up
 * the toolbar, status bar, loading view and keyboard, starts other activities, and routes their
 * results back. Screens register a SetupToolbarHandler through resetMenu and an
 * OnImageReadyHandler through the picture methods; both are held weakly, so a handler gets
 * callbacks only while something else still references it. onActivityResult dispatches on the
 * request code each launcher used. Lifecycle events reach screens through subscribe, and
 * onExitScope drops every subscriber. Most methods go through getActivity, so a view must be
 * attached when they run.
 */
package ca.gartetor.app.presentation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.business.ImageUtils;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.settings.personal_information.stackable.PaymentInformationStackable;
import ca.gartetor.app.presentation.util.ColorUtil;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.card.payment.CreditCard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Presenter;
import mortar.bundler.BundleService;

public class RootActivityPresenter extends Presenter<RootActivityPresenter.Activity> {
    public interface OnImageReadyHandler {
        void onImageReady(Uri selectedImageUri);
    }

    public interface Listener {
        void onActivityResume();
        void onActivityPause();
        void onActivityLowMemory();
    }

    private final MixpanelAPI mMixpanelAPI;
    /**
     * Subscribers called in registration order by onResume, onPause and onLowMemory; a listener
     * added twice is called twice, and unsubscribe removes only one copy.
     */
    private List<Listener> listeners = new ArrayList<>();
    /**
     * Starts as an empty weak reference rather than null, so get() is safe before any handler is
     * set; a collected handler reads as null.
     */
    private WeakReference<SetupToolbarHandler> mSetupToolbarHandler;
    private WeakReference<OnImageReadyHandler> mOnImageReadyHandler;
    /**
     * Output file of the pending camera capture, set before launch and read again when the camera
     * result arrives.
     */
    private Uri mFileUri;
    /**
     * Bundle stored by startCardScan and passed into the payment screen built from the scan
     * result.
     */
    private Bundle mPaymentBundle;


    @Inject
    public RootActivityPresenter(MixpanelAPI mixpanelAPI) {
        this.mMixpanelAPI = mixpanelAPI;
        mSetupToolbarHandler = new WeakReference<>(null);
        mOnImageReadyHandler = new WeakReference<>(null);
    }

    @Override
    protected BundleService extractBundleService(Activity view) {
        // Mortar saves and restores presenter state through the BundleService found in the view's
        // context.
        return BundleService.getBundleService(view.getContext());
    }

    public RootActivity getActivity() {
        // Throws ClassCastException unless the attached view is a RootActivity.
        return (RootActivity) getView();
    }

    public void setStatusBarColor(int colorId) {
        // Only acts on Lollipop and newer, where the window can draw its own status bar
        // background; the resolved color goes through ColorUtil.getColorWithAlpha with 0.75f.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(ColorUtil.getColorWithAlpha(getActivity().getResources().getColor(colorId), 0.75f));
        }
    }

    public void setupToolbar(Toolbar toolbar) {
        // A null toolbar leaves the current support action bar unchanged.
        if (toolbar != null) {
            getActivity().setSupportActionBar(toolbar);
        }
    }

    public void setToolbarTitle(String title) {
        if (getActivity().getSupportActionBar() != null) {
            // An empty title hides the title area instead of showing a blank one; the title must
            // not be null.
            getActivity().getSupportActionBar().setDisplayShowTitleEnabled(!title.isEmpty());
            if (!title.isEmpty()) {
                getActivity().getSupportActionBar().setTitle(title);
            }
        }
    }

    public void resetMenu(SetupToolbarHandler setupToolbarPresenter) {
        mSetupToolbarHandler.clear();
        // The new handler replaces the old one, and invalidating the menu makes it rebuild, so
        // onCreateOptionsMenu here hands building to the new handler.
        mSetupToolbarHandler = new WeakReference<>(setupToolbarPresenter);
        getActivity().invalidateOptionsMenu();
    }

    public void onCreateOptionsMenu(MenuInflater menuInflater, Menu menu) {
        ActionBar actionBar = getActivity().getSupportActionBar();
        // Nothing is added if there is no action bar or the handler has been collected.
        if (actionBar != null && mSetupToolbarHandler.get() != null) {
            mSetupToolbarHandler.get().setupToolbarMenu(actionBar, menuInflater, menu);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
        }
        // An item counts as handled only when a live handler says so; false lets the framework go
        // on with its default handling.
        return mSetupToolbarHandler.get() != null && mSetupToolbarHandler.get().onOptionsItemSelected(item);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        // Routes a result by the request code the launch used: 331 from getPictureFromCamera, 813
        // from getPictureFromGallery, 100 from startActivityForResult; any other code is ignored.
        switch (requestCode) {
            // camera capture
            case 331: {
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // Rotation fixing runs off the main thread, and the image handler is then
                    // called on that same background thread, not the UI thread.
                    new Thread(new Runnable() {
                        public void run() {
                            ImageUtils.fixImageRotation(getActivity(), mFileUri);
                            if (mOnImageReadyHandler.get() != null) {
                                mOnImageReadyHandler.get().onImageReady(mFileUri);
                            }
                        }
                    }).start();
                }
                break;
            }
            // gallery image picker
            case 813: {
                // A cancelled pick gives no callback; otherwise the handler receives whatever URI
                // the result intent carries.
                if (resultCode == android.app.Activity.RESULT_OK && resultIntent != null) {
                    Uri selectedImageUri = resultIntent.getData();
                    if (mOnImageReadyHandler.get() != null) {
                        mOnImageReadyHandler.get().onImageReady(selectedImageUri);
                    }
                }
                break;
            }
            // card.io scan
            case 100: {
                // The result code is not checked: without a scan result, as after a cancelled
                // scan, the payment screen is still rebuilt with the same bundle and empty card
                // fields.
                if (resultIntent != null && resultIntent.hasExtra("io.card.payment.scanResult")) {
                    CreditCard scanResult = resultIntent.getParcelableExtra("io.card.payment.scanResult");
                    // Expiry values become decimal strings without padding, so month 7 is passed
                    // as "7".
                    PaymentInformationStackable paymentInformationStackable = new PaymentInformationStackable(mPaymentBundle, scanResult.cardNumber, Integer.toString(scanResult.expiryMonth), Integer.toString(scanResult.expiryYear), scanResult.cvv);
                    getActivity().mNavigator.replace(paymentInformationStackable);

                } else {
                    PaymentInformationStackable paymentInformationStackable = new PaymentInformationStackable(mPaymentBundle, null, null, null, null);
                    getActivity().mNavigator.replace(paymentInformationStackable);
                }
                break;
            }
        }

    }

    public void startActivityForResult(Intent intent) {
        // Always uses request code 100, so any activity started this way has its result handled as
        // a card scan.
        getActivity().startActivityForResult(intent, 100);
    }

    /**
     * Starts the card scan of the payment screen that holds the bundle (the deal being bought, if
     * any); the payment screen that replaces it after the scan keeps that bundle.
     */
    public void startCardScan(Intent intent, Bundle paymentBundle) {
        mPaymentBundle = paymentBundle;
        startActivityForResult(intent);
    }

    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    /**
     * Picks the first activity able to send email whose package or class name contains "mail",
     * fills in the support address and subject, and opens it through a chooser; if none matches,
     * nothing happens and the user sees nothing.
     */
    public void startSupportEmailActivity() {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");

        PackageManager pm = getActivity().getPackageManager();

        List<ResolveInfo> resInfo = pm.queryIntentActivities(emailIntent, 0);

        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.packageName.toLowerCase().contains("gmail") ||
                        info.activityInfo.name.toLowerCase().contains("gmail") ||
                        info.activityInfo.packageName.toLowerCase().contains("mail") ||
                        info.activityInfo.name.toLowerCase().contains("mail")) {
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getView().getContext().getString(R.string.contact_email)});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getView().getContext().getString(R.string.support_email_subject));
                    // Pinning the intent to that package limits the chooser to that one app.
                    emailIntent.setPackage(info.activityInfo.packageName);
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    startActivity(Intent.createChooser(emailIntent, "Send email"));

                    // Stops at the first match so only one chooser is started.
                    break;
                }
            }
        }
    }

    public View getCurrentFocus() {
        // Reads focus from the view's context, which must be the RootActivity; returns null when
        // nothing has focus.
        return ((RootActivity) getView().getContext()).getCurrentFocus();
    }

    public void showLoadingView() {
        View focusedView = getCurrentFocus();
        if (focusedView!=null) {
            focusedView.clearFocus();
        }
        // Focus is cleared first so no field keeps input focus while the loader covers the screen.
        getActivity().mLoadingView.show();
    }


    public void hideLoadingView(LoadingView.LoadingCallback loadingCallback) {
        getActivity().mLoadingView.hide(loadingCallback);
    }

    public void hideKeyboard() {
        //This hides the keyboard
        View focusedView = getCurrentFocus();
        // Only acts when a view has focus, because the input method needs that view or its window
        // token.
        if (focusedView != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        //This show the keyboard
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
            inputManager.showSoftInput(focusedView, InputMethodManager.SHOW_FORCED);
        }
    }

    public boolean checkIfHasCamera() {
        // FEATURE_CAMERA reports a back-facing camera.
        return (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA));
    }

    public void getPictureFromGallery(OnImageReadyHandler onImageReadyHandler) {
        mOnImageReadyHandler.clear();
        // Replaces any earlier handler, so only the most recent picture request gets a callback.
        mOnImageReadyHandler = new WeakReference<>(onImageReadyHandler);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");

        intent.putExtra("return-data", true);

        getActivity().startActivityForResult(intent, 813);
    }

    public void getPictureFromCamera(OnImageReadyHandler onImageReadyHandler) {
        mOnImageReadyHandler.clear();
        mOnImageReadyHandler = new WeakReference<>(onImageReadyHandler);

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Stored before launch because the camera result is handled from this field, not from the
        // result intent; on success the same URI goes to the handler.
        mFileUri = ImageUtils.getOutputFileUri((RootActivity) getView());
        if (mFileUri == null) {
            // Without an output file the camera is not launched, only a toast is shown, and the
            // handler gets no callback.
            Toast.makeText(getActivity(), R.string.error_camera, Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mFileUri);

            getActivity().startActivityForResult(intent, 331);
        }
    }

    public void startBrowser(String uri) {
        Intent showWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(showWeb);
    }

    public String getVersionName() {
        // Falls back to "0.0" when the package is not found; otherwise version name 1.2.3 with
        // code 45 gives "1.2.3 (45)".
        String result = "0.0";

        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            result = pInfo.versionName + " (" + pInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
        }
        return result;
    }

    @Override
    protected void onEnterScope(MortarScope scope) {

    }

    @Override
    protected void onExitScope() {
        // Drops every subscriber when the scope ends, so none is called after that.
        listeners.clear();
    }

    public void subscribe(Listener listener) {
        this.listeners.add(listener);
    }

    public void unsubscribe(Listener listener) {
        this.listeners.remove(listener);
    }

    public void onResume() {
        // Listeners must not subscribe or unsubscribe from inside these callbacks, since changing
        // the list during iteration makes the ArrayList iterator throw
        // ConcurrentModificationException.
        for (Listener listener : listeners) {
            listener.onActivityResume();
        }
    }

    public void onPause() {
        for (Listener listener : listeners) {
            listener.onActivityPause();
        }
    }

    public void onLowMemory() {
        for (Listener listener : listeners) {
            listener.onActivityLowMemory();
        }
    }

    public void flushMixpanelEvents(){
        // Sends queued analytics events now instead of waiting for the library's own schedule.
        mMixpanelAPI.flush();
    }

    public void moveTaskToBackground(){
        // With false, the task moves back only if this activity is the root of its task.
        getActivity().moveTaskToBack(false);
    }

    public void enterFullScreenMode(){
        getActivity().enterFullScreenMode();
    }

    public void exitFullScreenMode(){
        getActivity().exitFullScreenMode();
    }

    public MixpanelAPI getMixpanelAPI(){
        return mMixpanelAPI;
    }

    /**
     * Minimal view contract for Mortar; getActivity still expects the object to be a RootActivity.
     */
    public interface Activity {
        Context getContext();
    }
}
