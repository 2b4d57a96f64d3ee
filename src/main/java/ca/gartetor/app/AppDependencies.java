/*
 * Lists the shared objects a dependency component hands out, with one no-argument accessor per
 * type: managers for users, deals, Google APIs, businesses, orders and taxes, plus the Google
 * Places client and a Mixpanel analytics client.
 */
package ca.gartetor.app;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Root dependencies component.
 */
public interface AppDependencies {
    UserManager userManager();
    DealManager dealManager();
    GoogleApiManager googleApiManager();
    BusinessManager businessManager();
    GooglePlacesApi googlePlaceApi();
    OrderManager orderManager();
    TaxManager taxManager();
    MixpanelAPI mixpanelAPI();
}
