/*
 * Hosts the app's screens as stackables on an architect Navigator drawn into mNavigatorView.
 * onCreate binds views, registers two local broadcast receivers, requests location and camera
 * permissions, builds a Mortar scope holding the Dagger component, and injects the managers and
 * presenter. It then picks the first screen from any Parse push payload in the launch intent. A
 * deal push that arrives by local broadcast becomes a system notification when the deal lies
 * within 2000 m; tapping it returns through onNewIntent, which opens that deal, or the transaction
 * details for order pushes. Lifecycle, back, menu and result callbacks go to the navigator and
 * presenter.
 */
package ca.gartetor.app;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import architect.Navigator;
import architect.NavigatorView;
import architect.TransitionsMapping;
import architect.commons.ActivityArchitector;
import architect.commons.Architected;
import architect.commons.transition.BottomAppearTransition;
import architect.commons.transition.Config;
import architect.commons.transition.FadeModalTransition;
import architect.commons.transition.LateralViewTransition;
import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.model.Transaction;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.custom.AlertDialogView;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.custom.PhotoPickerDialogView;
import ca.gartetor.app.presentation.deals.deal_view.stackable.DealViewStackable;
import ca.gartetor.app.presentation.deals.map_deals.DealMarkerDialogView;
import ca.gartetor.app.presentation.deals.new_deal.time_picker.TimePickerDialogView;
import ca.gartetor.app.presentation.orders.ConfirmDialogView;
import ca.gartetor.app.presentation.sign_in.login.stackable.RetailerLoginStackable;
import ca.gartetor.app.presentation.sign_in.login.stackable.WelcomeLoginStackable;
import ca.gartetor.app.presentation.sign_up.StripeConnectView;
import ca.gartetor.app.presentation.transactions.details.stackable.TransactionDetailsStackable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RootActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        RootActivityPresenter.Activity {

    /**
     * Filled by injection in onCreate, along with the three managers below; they are protected so
     * the injector in this package can assign them directly.
     */
    protected RootActivityPresenter mRootActivityPresenter;

    protected GoogleApiManager mGoogleApiManager;

    protected OrderManager mOrderManager;

    protected DealManager mDealManager;

    /**
     * Public so the view binder can assign it; every navigator screen is drawn into this
     * container, so it must be bound before onCreateNavigator runs.
     */
    @Bind(R.id.navigator_container)
    public NavigatorView mNavigatorView;

    @Bind(R.id.activity_root_loading_view)
    public LoadingView mLoadingView;

    private MortarScope mScope;

    /**
     * Set in onCreate from the launch intent, or in onStart when onCreate left it null; nulled
     * again in onDestroy.
     */
    public Navigator mNavigator;

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop; once connected it is
     * handed to mGoogleApiManager in onConnected.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Handles intents whose action is this class name plus ".LOCATION" and stores their "location"
     * extra as the current location that handleConsumerReceivePush reads later.
     */
    private BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mGoogleApiManager.setCurrentLocation((Location) intent.getExtras().get("location"));
        }
    };

    /**
     * Handles action this class name plus ".DEAL", whose "com.parse.Data" extra is a JSON string;
     * only payloads whose "type" is 20 are acted on, and a missing type reads as 0 through optInt.
     * Malformed JSON, or a payload missing a field that handleConsumerReceivePush needs, ends in
     * the catch with nothing shown.
     */
    private BroadcastReceiver mDealReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject pushData;
            try {
                pushData = new JSONObject(intent.getExtras().getString("com.parse.Data"));

                if (pushData.optInt("type") == 20) {
                    handleConsumerReceivePush(pushData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public Object getSystemService(String name) {
        // Services in the Mortar scope, such as the Dagger component under
        // DaggerService.SERVICE_NAME, take priority over system services; until mScope is assigned
        // in onCreate, every lookup falls through to the platform.
        return (mScope != null && mScope.hasService(name)) ? mScope.getService(name) : super.getSystemService(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Must come before onCreateNavigator below, which draws into mNavigatorView.
        ButterKnife.bind(this);

        LocalBroadcastManager.getInstance(this).registerReceiver(mLocationReceiver,
                new IntentFilter(RootActivity.class.getName() + ".LOCATION"));

        LocalBroadcastManager.getInstance(this).registerReceiver(mDealReceiver,
                new IntentFilter(RootActivity.class.getName() + ".DEAL"));

        // GET LOCATION PERMISSION
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Requests both permissions only when neither fine nor coarse location is granted; if
            // either one is, LocationService starts at once. Code 321 is matched in
            // onRequestPermissionsResult, which starts the service after a grant.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    321);
        } else {
            // Permission has already been granted
            Intent intent = new Intent(this, LocationService.class);
            startService(intent);
        }

        // GET CAMERA PERMISSION
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Code 654 is the camera case in onRequestPermissionsResult, which takes no further
            // action on a grant.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    654);
        }

        // BUILD SCOPE
        mScope = ActivityArchitector.onCreateScope(this, savedInstanceState, new Architected() {
            @Override
            public Navigator createNavigator(MortarScope scope) {
                Navigator navigator = Navigator.create(scope, null, new Navigator.Config()
                        .dontRestoreStackAfterKill(true));

                // Screens slide laterally over 300 ms unless listed here: StripeConnectView
                // appears from the bottom, and the five dialog views fade in as modals over 250
                // ms.
                navigator.transitions().register(new TransitionsMapping()
                        .byDefault(new LateralViewTransition(new Config().duration(300)))
                        .show(StripeConnectView.class).withTransition(new BottomAppearTransition())
                        .show(PhotoPickerDialogView.class).withTransition(new FadeModalTransition(new Config().duration(250)))
                        .show(AlertDialogView.class).withTransition(new FadeModalTransition(new Config().duration(250)))
                        .show(ConfirmDialogView.class).withTransition(new FadeModalTransition(new Config().duration(250)))
                        .show(DealMarkerDialogView.class).withTransition(new FadeModalTransition(new Config().duration(250)))
                        .show(TimePickerDialogView.class).withTransition(new FadeModalTransition(new Config().duration(250))));

                return navigator;
            }

            @Override
            public void configureScope(MortarScope.Builder scopeBuilder, MortarScope parentScope) {
                // Builds the activity component on top of the application component the parent
                // scope exposes under the same DaggerService name, then publishes it in this
                // activity's scope.
                RootActivityComponent component = DaggerRootActivityComponent.builder()
                        .mainApplicationComponent(parentScope.<MainApplicationComponent>getService(DaggerService.SERVICE_NAME))
                        .build();
                scopeBuilder.withService(DaggerService.SERVICE_NAME, component);
            }
        });

        // Runs only after mScope is set, because only then can this activity's getSystemService
        // reach the component registered in configureScope. Injection fills the presenter and the
        // three managers, so takeView and every later use of them depend on it.
        DaggerService.<RootActivityComponent>get(this).inject(this);
        mRootActivityPresenter.takeView(this);

        // Covers the Places geo data, place detection and location APIs; this activity receives
        // the connection callbacks, and connect waits until onStart.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        // GET PUSH DATA && CREATE NAVIGATOR
        if (getIntent().getExtras() != null) {
            // A launch carrying "com.parse.Data" opens RetailerLoginStackable with the payload's
            // "id"; any other launch opens WelcomeLoginStackable. If the payload is not JSON or
            // has no "id", mNavigator stays null here and onStart creates the welcome navigator
            // without saved state.
            try {
                String parseDataString = getIntent().getExtras().getString("com.parse.Data");
                if (parseDataString != null) {
                    String transactionId = new JSONObject(getIntent().getExtras().getString("com.parse.Data"))
                            .getString("id");
                    mNavigator = ActivityArchitector.onCreateNavigator(this, savedInstanceState, mNavigatorView, new RetailerLoginStackable(transactionId));
                } else {
                    mNavigator = ActivityArchitector.onCreateNavigator(this, savedInstanceState, mNavigatorView, new WelcomeLoginStackable());
                }
            } catch (JSONException je) {
                Timber.e("start RootActivity from push notification error: %s", je.getMessage());
            }
        } else {
            mNavigator = ActivityArchitector.onCreateNavigator(this, savedInstanceState, mNavigatorView, new WelcomeLoginStackable());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only grantResults[0] decides whether LocationService starts; given the order
            // requested in onCreate, that entry is fine location.
            case 321: // Location
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    Intent intent = new Intent(this, LocationService.class);
                    startService(intent);
                }
                break;
            case 654: // Camera
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // The navigator sees every new intent before any push payload below is acted on.
        mNavigator.delegate().onNewIntent(intent);

        // GET PUSH DATA
        if (intent.getExtras() != null) {
            try {
                String parseDataString = intent.getExtras().getString("com.parse.Data");
                // An order push ("com.parse.Data" with an "id") opens that order's transaction
                // details once fetched. Otherwise the extra keyed by the Deal class name, which
                // handleConsumerReceivePush fills with a deal id, opens the deal view.
                if (parseDataString != null) {
                    String transactionId = new JSONObject(intent.getExtras().getString("com.parse.Data"))
                            .getString("id");

                    // The fetch is asynchronous; on success the order manager turns the Order into
                    // a Transaction, which is pushed; on error only a log line is written and the
                    // screen stays as it is.
                    mOrderManager.getOrderById(transactionId, new GetCallback<Order>() {
                        @Override
                        public void done(Order parseObject, ParseException e) {
                            if (e == null) {
                                Transaction transaction = mOrderManager.getTransaction(parseObject);
                                mNavigator.push(new TransactionDetailsStackable(transaction));
                            } else {
                                Timber.e("error fetching order");
                            }
                        }
                    });
                } else {
                    String dealJson = intent.getExtras().getString(Deal.class.getName());
                    if (dealJson != null) {
                        // The view is pushed only when no ParseException comes back; a failure
                        // leaves the screen unchanged.
                        mDealManager.getDeal(dealJson, new GetCallback<Deal>() {
                            @Override
                            public void done(Deal parseObject, ParseException e) {
                                if (e == null) {
                                    mNavigator.push(new DealViewStackable(parseObject, false));
                                }
                            }
                        });
                    }
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    /**
     * Shows a notification only when a current location is known and the deal's coordinates lie
     * within 2000 m of it; with no location nothing happens. A missing field makes getDouble or
     * getString throw a JSONException to the receiver's catch.
     */
    private void handleConsumerReceivePush(JSONObject data) throws JSONException {
        Location currentLocation = mGoogleApiManager.currentLocation(this);
        if (currentLocation != null) {
            Location businessLocation = new Location("Parse");
            businessLocation.setLongitude(data.getDouble("longitude"));
            businessLocation.setLatitude(data.getDouble("latitude"));
            // distanceTo is in metres, so a deal 1500 m away is notified and one 2500 m away is
            // not; exactly 2000 m still counts.
            if (currentLocation.distanceTo(businessLocation) <= 2000.0F) {
                // create the notification
                Intent intent = new Intent(getContext(), RootActivity.class);
                // The deal id goes under the Deal class name, the key onNewIntent checks when no
                // payload extra is present.
                intent.putExtra(Deal.class.getName(), data.getString("id"));
                // With CLEAR_TOP and SINGLE_TOP, a tap reuses a RootActivity already at the top of
                // the task, so the intent arrives in onNewIntent rather than onCreate.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras, so a tap opens the newest deal.
                PendingIntent pIntent = PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // build notification
                NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder mBuilder = new Notification.Builder(getContext());
                // The vibrate pattern waits 500 ms, then vibrates for 500 ms. The text fills
                // new_deal_notification with the business title, discount and deal title, in that
                // order.
                mBuilder.setSmallIcon(R.drawable.ic_notification)
                        .setContentText(getResources().getString(R.string.new_deal_notification, data.getString("businessTitle"), data.getString("dealDiscount"), data.getString("dealTitle")))
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle(getContext().getString(R.string.app_name))
                        .setVibrate(new long[]{500, 500})
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(pIntent);

                // The fixed id 0 makes each deal notification replace the previous one instead of
                // stacking.
                notificationManager.notify(0, mBuilder.build());
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Mortar's bundle services save first, then the navigator writes its own state into the
        // same bundle.
        BundleServiceRunner.getBundleServiceRunner(mScope).onSaveInstanceState(outState);
        mNavigator.delegate().onSaveInstanceState(outState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Covers the case where onCreate could not parse the launch payload and left no navigator.
        if (mNavigator == null) {
            mNavigator = ActivityArchitector.onCreateNavigator(this, null, mNavigatorView, new WelcomeLoginStackable());
        }
        mNavigator.delegate().onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        mNavigator.delegate().onStop();
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the two receivers registered in onCreate so they stop calling into a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocationReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDealReceiver);
        mRootActivityPresenter.flushMixpanelEvents();
        mRootActivityPresenter.dropView(this);
        mNavigator.delegate().onDestroy();
        mNavigator = null;
        // The scope, with the component inside it, is destroyed only when the activity is
        // finishing; otherwise it is left alive.
        if (isFinishing() && mScope != null) {
            mScope.destroy();
            mScope = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The navigator gets the back press first; the activity's default handling runs only when
        // it returns false.
        if (!mNavigator.delegate().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each menu creation sends a local "RootActivityChange" broadcast before the presenter
        // inflates the menu; returning true keeps the menu shown.
        Intent intent = new Intent("RootActivityChange");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        mRootActivityPresenter.onCreateOptionsMenu(getMenuInflater(), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mRootActivityPresenter.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Parse's Facebook helper sees the result before the presenter, so a Facebook login
        // started from a screen can complete.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
        mRootActivityPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Context getContext() {
        // Gives the presenter's Activity interface this activity as a Context;
        // handleConsumerReceivePush uses it too.
        return this;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Connected to Google Play services!
        Timber.i("Connected to Google Play services!");
        // The manager only gets the client from this activity once a connection succeeds.
        mGoogleApiManager.setGoogleApiClient(this, mGoogleApiClient);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection has been interrupted.
        Timber.i("Google Play services suspended!");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Timber.e("Connection to Google Play services FAILED");
    }

    public void enterFullScreenMode() {
        // The two flags conflict, so the opposite flag is cleared before the new one is added;
        // exitFullScreenMode mirrors this.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void exitFullScreenMode() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        mRootActivityPresenter.onResume();
        // Sends the same "RootActivityChange" broadcast as onCreateOptionsMenu, after the
        // presenter's onResume.
        Intent intent = new Intent("RootActivityChange");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRootActivityPresenter.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mRootActivityPresenter.onLowMemory();
    }
}
