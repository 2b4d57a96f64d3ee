/*
 * Describes one stackable deal screen carrying the chosen Deal and a fromMap flag. When the
 * navigation stack configures its Mortar scope, it builds a DealViewStackableComponent from the
 * parent scope's component and registers it under DaggerService.SERVICE_NAME. The inner Module
 * reads this path's fields, so the presenter receives this screen's deal and flag, and createView
 * supplies the DealViewView.
 */
package ca.gartetor.app.presentation.deals.deal_view.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.deal_view.DealViewPresenter;
import ca.gartetor.app.presentation.deals.deal_view.DealViewView;

import mortar.MortarScope;

public class DealViewStackable implements StackablePath {

    /**
     * Package-private so the parcel wrapper can write these fields directly.
     */
    Deal deal;
    boolean fromMap;

    public DealViewStackable(Deal deal, boolean fromMap) {
        this.deal = deal;
        this.fromMap = fromMap;
    }

    @Override
    public void configureScope(MortarScope.Builder scopeBuilder, MortarScope parentScope) {

        // Assumes the parent scope's DaggerService service is a RootActivityComponent; anything
        // else makes the cast throw ClassCastException.
        DealViewStackableComponent component = DaggerDealViewStackableComponent.builder()
                .rootActivityComponent((RootActivityComponent) parentScope.getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build();

        // Registering under the same service name lets child scopes and the view look up this
        // component the same way this method looked up the parent's.
        scopeBuilder.withService(DaggerService.SERVICE_NAME, component);

    }

    @Override
    public DealViewView createView(Context context, ViewGroup parent) {
        return new DealViewView(context);
    }

    /**
     * Non-static inner class: each Module holds a reference to its enclosing path, which is how
     * providesPresenter reaches deal and fromMap.
     */
    public class Module{
        public DealViewPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, BusinessManager businessManager, OrderManager orderManager, UserManager userManager, GoogleApiManager googleApiManager ){
            return new DealViewPresenter(rootActivityPresenter, businessManager, orderManager, userManager, googleApiManager, deal, fromMap);
        }
    }


}
