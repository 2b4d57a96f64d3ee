/*
 * Defines the list-deals screen as a stackable navigation path. configureScope builds a child
 * component from the parent scope's root component and registers it in the new scope. createView
 * makes the view for this path, and the inner Module supplies the list presenter with its three
 * dependencies to the component.
 */
package ca.gartetor.app.presentation.deals.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.ListDealsPresenter;
import ca.gartetor.app.presentation.deals.ListDealsView;

import mortar.MortarScope;

public class ListDealsStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        setupComponent(builder, parentScope);
    }

    private void setupComponent(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope must hold a RootActivityComponent under this service name. The generic
        // getService result is cast to that type on assignment.
        RootActivityComponent rootActivityComponent = parentScope.getService(DaggerService.SERVICE_NAME);
        ListDealsStackableComponent component =
                DaggerListDealsStackableComponent
                        .builder()
                        .rootActivityComponent(rootActivityComponent)
                        .module(new Module())
                        .build();

        // The child component is registered under the same service name the root used, so lookups
        // from this scope find it before the parent's.
        builder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public ListDealsView createView(Context context, ViewGroup parent) {
        return new ListDealsView(context);
    }

    /**
     * Module is an inner, non-static class, so each instance is bound to an enclosing path. It is
     * therefore created inside setupComponent, where that path is available.
     */
    public class Module {
        public ListDealsPresenter providesPresenter(RootActivityPresenter rootActivityeventPresenter,
                                                DealManager dealManager,
                                                OrderManager orderManager) {
            return new ListDealsPresenter(rootActivityeventPresenter, dealManager, orderManager);
        }
    }
}
