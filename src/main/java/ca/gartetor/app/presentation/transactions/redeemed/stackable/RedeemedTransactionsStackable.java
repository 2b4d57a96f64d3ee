/*
 * Describes the redeemed-transactions screen for the navigation stack. configureScope registers a
 * Dagger component in the new Mortar scope, built from the parent scope's
 * MyTransactionsStackableComponent. createView builds the view, whose constructor then pulls that
 * component back out of its context.
 */
package ca.gartetor.app.presentation.transactions.redeemed.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.redeemed.RedeemedTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.redeemed.RedeemedTransactionsView;
import ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackableComponent;

import mortar.MortarScope;

public class RedeemedTransactionsStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder scopeBuilder, MortarScope parentScope) {
        // Expects the parent scope's Dagger service to be a MyTransactionsStackableComponent.
        // build() needs both the parent component and the Module set here.
        scopeBuilder.withService(DaggerService.SERVICE_NAME, DaggerRedeemedTransactionsStackableComponent.builder()
                .myTransactionsStackableComponent(parentScope.<MyTransactionsStackableComponent>getService(DaggerService.SERVICE_NAME))
                .module(new Module()).build());
    }

    @Override
    public RedeemedTransactionsView createView(Context context, ViewGroup viewGroup) {
        return new RedeemedTransactionsView(context);
    }

    /**
     * Module is an inner class, so each instance belongs to its enclosing stackable.
     * configureScope creates a new one for every scope.
     */
    public class Module {

        public RedeemedTransactionsPresenter providesPresenter(RootActivityPresenter rootActivityPresenter,
                                                               MyTransactionsPresenter myTransactionsPresenter) {
            return new RedeemedTransactionsPresenter(rootActivityPresenter, myTransactionsPresenter);
        }
    }

}
