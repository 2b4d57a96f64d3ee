/*
 * Describes the my-deals screen as a navigation entry. configureScope builds the screen's Dagger
 * component from the parent scope's RootActivityComponent and a new Module, then registers it in
 * the new Mortar scope. createView then builds the MyDealsView that draws on that scope.
 */
package ca.gartetor.app.presentation.deals.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;
import ca.gartetor.app.presentation.deals.MyDealsView;

import mortar.MortarScope;

public class MyDealsStackable implements StackablePath {

    /**
     * Module is an inner, non-static class, so each instance needs an enclosing MyDealsStackable;
     * configureScope supplies one by creating it inside an instance method.
     */
    public class Module {
        public MyDealsPresenter providesPresenter (
                RootActivityPresenter rootActivityPresenter,
                DealManager dealManager
        ) {
            return new MyDealsPresenter(rootActivityPresenter, dealManager);
        }
    }

    @Override
    public void configureScope(MortarScope.Builder scopeBuilder, MortarScope parentScope) {
        Object component = DaggerMyDealsStackableComponent
                .builder()
                .rootActivityComponent((RootActivityComponent) parentScope.getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build();
        // Registering under DaggerService.SERVICE_NAME is what lets views created in this scope
        // look the component up from their context.
        scopeBuilder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public MyDealsView createView(Context context, ViewGroup viewGroup) {
        return new MyDealsView(context);
    }

}
