/*
 * Acts as a navigation path for the closed-deals screen. configureScope takes the parent scope's
 * MyDealsStackableComponent and builds a ClosedDealsStackableComponent on top of it. It then
 * registers that component in the new Mortar scope under the Dagger service name. createView makes
 * a plain ClosedDealsView. The inner Module supplies the screen's presenter from the two parent
 * presenters.
 */
package ca.gartetor.app.presentation.deals.closed_deals.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;
import ca.gartetor.app.presentation.deals.closed_deals.ClosedDealsPresenter;
import ca.gartetor.app.presentation.deals.closed_deals.ClosedDealsView;
import ca.gartetor.app.presentation.deals.stackable.MyDealsStackableComponent;

import mortar.MortarScope;

public class ClosedDealsStackable implements StackablePath {
    @Override
    public void configureScope(MortarScope.Builder scopeBuilder, MortarScope parentScope) {
        // The parent scope must already hold a MyDealsStackableComponent under this service name,
        // because the untyped lookup is assigned straight to that type.
        MyDealsStackableComponent myDealsStackableComponent = parentScope.getService(DaggerService.SERVICE_NAME);
        ClosedDealsStackableComponent stackableComponent = DaggerClosedDealsStackableComponent.builder()
                .myDealsStackableComponent(myDealsStackableComponent)
                .module(new Module())
                .build();

        // Registering under the same key that the parent uses means lookups made from this scope
        // find the closed-deals component, not the parent's.
        scopeBuilder.withService(DaggerService.SERVICE_NAME, stackableComponent);
    }

    @Override
    public ClosedDealsView createView(Context context, ViewGroup container) {
        // The view is only constructed here; its presenter arrives through the component's inject
        // method.
        ClosedDealsView view = new ClosedDealsView(context);
        return view;
    }

    /**
     * An inner, non-static class, so each Module instance belongs to an enclosing
     * ClosedDealsStackable. That is why configureScope creates it with new Module().
     */
    public class Module {
        public ClosedDealsPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, MyDealsPresenter myDealsPresenter) {
            return new ClosedDealsPresenter(rootActivityPresenter, myDealsPresenter);
        }
    }
}
