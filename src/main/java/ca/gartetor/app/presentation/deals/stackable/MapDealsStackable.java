/*
 * Defines the map-deals screen as a stackable navigation path. configureScope takes the root
 * component from the parent scope, builds a map-deals child component on it with a new Module, and
 * registers that component in the new scope. createView supplies the view, and Module builds the
 * presenter from the root presenter and deal manager.
 */
package ca.gartetor.app.presentation.deals.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MapDealsPresenter;
import ca.gartetor.app.presentation.deals.MapDealsView;

import mortar.MortarScope;

public class MapDealsStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        setupComponent(builder, parentScope);
    }

    private void setupComponent(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope must provide a RootActivityComponent under this name; the assignment
        // casts the generic result to that type.
        RootActivityComponent rootActivityComponent = parentScope.getService(DaggerService.SERVICE_NAME);
        MapDealsStackableComponent component =
                DaggerMapDealsStackableComponent
                        .builder()
                        .rootActivityComponent(rootActivityComponent)
                        .module(new Module())
                        .build();

        // Uses the same name as the root's service, so lookups made from this scope reach the
        // child component first.
        builder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public MapDealsView createView(Context context, ViewGroup parent) {

        // The parent group is ignored; the view is built from the context alone.
        return new MapDealsView(context);
    }

    /**
     * Module is an inner class, so it needs an enclosing path instance; setupComponent supplies
     * that path.
     */
    public class Module {
        public MapDealsPresenter providesPresenter(RootActivityPresenter rootActivityeventPresenter,
                                                    DealManager dealManager) {
            return new MapDealsPresenter(rootActivityeventPresenter, dealManager);
        }
    }
}
