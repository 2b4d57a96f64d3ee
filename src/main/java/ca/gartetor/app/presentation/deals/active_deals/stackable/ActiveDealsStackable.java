/*
 * Describes the active-deals screen as a stackable path. configureScope builds a child Dagger
 * component on top of the parent my-deals component and registers it in the new Mortar scope.
 * createView builds the view, whose constructor looks that component up from its context to inject
 * itself. The scope must therefore be configured before that view is constructed.
 */
package ca.gartetor.app.presentation.deals.active_deals.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;
import ca.gartetor.app.presentation.deals.active_deals.ActiveDealsPresenter;
import ca.gartetor.app.presentation.deals.active_deals.ActiveDealsView;
import ca.gartetor.app.presentation.deals.stackable.MyDealsStackableComponent;

import mortar.MortarScope;

public class ActiveDealsStackable implements StackablePath {


    @Override
    public void configureScope(MortarScope.Builder scopeBuilder, MortarScope parentScope) {
        // The parent scope must hold a MyDealsStackableComponent under the Dagger service name.
        // Any other type fails this cast, and a null is rejected by the builder.
        MyDealsStackableComponent myDealsComponent =
                (MyDealsStackableComponent) parentScope.getService(DaggerService.SERVICE_NAME);

        ActiveDealsStackableComponent component =
                DaggerActiveDealsStackableComponent.builder()
                        .myDealsStackableComponent(myDealsComponent)
                        .module(new Module())
                        .build();

        // This is the same service name that ActiveDealsView's constructor reads back.
        scopeBuilder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public ActiveDealsView createView(Context context, ViewGroup parentView) {
        return new ActiveDealsView(context);
    }


    /**
     * Module is an inner, non-static class, so each instance is tied to an ActiveDealsStackable,
     * as created in configureScope.
     */
    public class Module {
        public ActiveDealsPresenter providesPresenter(
                RootActivityPresenter rootActivityPresenter,
                MyDealsPresenter myDealsPresenter){
            return new ActiveDealsPresenter(rootActivityPresenter, myDealsPresenter);
        }
    }

}
