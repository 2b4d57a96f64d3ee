/*
 * onCreate runs start-up in a fixed order: logging and fonts, then Parse subclass registration
 * before Parse.initialize, then the social log-in SDKs, and last the Dagger component placed in a
 * root Mortar scope. getSystemService then hands that component to any context asking for
 * DaggerService.SERVICE_NAME, and setting reads each configuration value from manifest meta-data.
 * The inner Module builds the app-wide objects, several of them from those settings.
 */
package ca.gartetor.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import architect.robot.DaggerService;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;
import ca.gartetor.app.model.Business;
import ca.gartetor.app.model.Consumer;
import ca.gartetor.app.model.DateRange;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.OpeningHour;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.model.Retailer;
import ca.gartetor.app.model.Revenue;
import ca.gartetor.app.model.Tax;
import ca.gartetor.app.model.User;

import com.digits.sdk.android.Digits;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.parse.Parse;
import com.parse.ParseFacebookUtils;
import com.parse.ParseObject;
import com.parse.ParseTwitterUtils;
import com.twitter.sdk.android.core.TwitterApiClient;

import mortar.MortarScope;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Application: builds the application component, keeps the root Mortar scope that holds it and
 * initialises Parse and the other SDKs from the manifest's meta-data settings.
 */
public class MainApplication extends Application {

    /**
     * Null until the end of onCreate; getSystemService checks for that and falls back to the
     * platform services meanwhile.
     */
    private MortarScope mRootScope;

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted without any build check, so Timber logs to logcat in every build.
        Timber.plant(new Timber.DebugTree());

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/proximanovasoft-regular.otf")
                .build());

        // Each subclass must be registered before Parse.initialize so that fetched objects and
        // User.getCurrentUser come back as these types instead of plain ParseObject.
        ParseObject.registerSubclass(Deal.class);
        ParseObject.registerSubclass(DateRange.class);
        ParseObject.registerSubclass(OpeningHour.class);
        ParseObject.registerSubclass(Business.class);
        ParseObject.registerSubclass(Order.class);
        ParseObject.registerSubclass(Consumer.class);
        ParseObject.registerSubclass(Retailer.class);
        ParseObject.registerSubclass(Revenue.class);
        ParseObject.registerSubclass(Tax.class);
        ParseObject.registerSubclass(User.class);
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(setting("PARSE_APPLICATION_ID"))
                .clientKey(setting("PARSE_CLIENT_KEY"))
                .server(setting("PARSE_SERVER_URL"))
                .build());
        // The Facebook and Twitter helpers need Parse to be initialised already, so they follow
        // it.
        ParseFacebookUtils.initialize(this);
        Digits.init(this);
        // The Twitter keys come from string resources, unlike the other values, which are read
        // from meta-data.
        ParseTwitterUtils.initialize(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret));
        TwitterApiClient.setBaseUrl(setting("TWITTER_API_URL"));

        // One Module instance backs the whole component; as an inner class its providers reach
        // this Application for the context and for setting.
        MainApplicationComponent component = DaggerMainApplicationComponent.builder()
                .module(new Module())
                .build();
        // getSystemService below returns the component for DaggerService.SERVICE_NAME.
        mRootScope = MortarScope.buildRootScope()
                .withService(DaggerService.SERVICE_NAME, component)
                .build("Root");
    }

    /**
     * The root scope's services, such as the application component, win over platform services.
     */
    @Override
    public Object getSystemService(String name) {
        // Names the scope does not hold, e.g. the layout inflater service, go to the platform.
        return (mRootScope != null && mRootScope.hasService(name)) ? mRootScope.getService(name) : super.getSystemService(name);
    }

    /**
     * A setting from the manifest's meta-data, named "ca.gartetor.app.<name>".
     */
    String setting(String name) {
        try {
            // Without GET_META_DATA the returned ApplicationInfo has no metaData filled in.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // The prefix is getPackageName(), so the key follows the installed package name; a
            // missing key or a manifest without meta-data gives null.
            return metaData == null ? null : metaData.getString(getPackageName() + "." + name);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is wrapped unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates the application-wide dependencies; the component keeps one instance of each.
     */
    public class Module {
        /**
         * MixpanelAPI.getInstance keeps one instance per context and token, so calls with the same
         * token return the same object.
         */
        public MixpanelAPI providesMixpanelApi() {
            return MixpanelAPI.getInstance(MainApplication.this, setting("MIXPANEL_TOKEN"));
        }

        public UserManager providesUserManager(MixpanelAPI mixpanelAPI) {
            return new UserManager(MainApplication.this, mixpanelAPI);
        }

        public DealManager providesDealManager() {
            return new DealManager(MainApplication.this);
        }

        public GoogleApiManager providesGoogleApiManager() {
            return new GoogleApiManager();
        }

        /**
         * Retrofit's baseUrl throws on a null URL, so PLACES_API_URL must be present in the
         * manifest meta-data; Jackson converts the JSON bodies.
         */
        public GooglePlacesApi providesGooglePlaceApi() {
            return new Retrofit.Builder()
                    .baseUrl(setting("PLACES_API_URL"))
                    .addConverterFactory(JacksonConverterFactory.create())
                    .build()
                    .create(GooglePlacesApi.class);
        }

        /**
         * Receives the GooglePlacesApi from the component rather than building one, so the manager
         * uses the component's shared service.
         */
        public BusinessManager providesBusinessManager(GooglePlacesApi googlePlacesApi) {
            return new BusinessManager(MainApplication.this, googlePlacesApi);
        }

        public OrderManager providesOrderManager() {
            return new OrderManager();
        }

        public TaxManager providesTaxManager() {
            return new TaxManager();
        }
    }
}
