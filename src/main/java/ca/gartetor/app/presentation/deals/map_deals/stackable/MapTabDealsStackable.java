/*
 * Describes the stackable map tab deals screen. configureScope nests its component under the
 * parent scope's MapDealsStackableComponent and publishes it as the new scope's Dagger service,
 * and createView supplies the view.
 */
package ca.gartetor.app.presentation.deals.map_deals.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MapDealsPresenter;
import ca.gartetor.app.presentation.deals.map_deals.MapTabDealsPresenter;
import ca.gartetor.app.presentation.deals.map_deals.MapTabDealsView;
import ca.gartetor.app.presentation.deals.stackable.MapDealsStackableComponent;

import mortar.MortarScope;

public class MapTabDealsStackable implements StackablePath {
    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope mortarScope) {
        // Requires the parent scope's Dagger service to be a MapDealsStackableComponent; otherwise
        // the cast throws ClassCastException.
        MapTabDealsStackableComponent component = DaggerMapTabDealsStackableComponent
                .builder()
                .mapDealsStackableComponent((MapDealsStackableComponent) mortarScope.getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build();

        builder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public MapTabDealsView createView(Context context, ViewGroup viewGroup) {
        return new MapTabDealsView(context);
    }

    /**
     * Passes its three inputs straight to the presenter constructor in the same order.
     */
    public class Module {
        public MapTabDealsPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, MapDealsPresenter mapDealsPresenter, GoogleApiManager googleApiManager) {
            return new MapTabDealsPresenter(rootActivityPresenter, mapDealsPresenter, googleApiManager);
        }
    }
}
