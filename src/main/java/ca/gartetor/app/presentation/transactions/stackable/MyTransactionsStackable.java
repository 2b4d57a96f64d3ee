/*
 * Describes the my-transactions screen as a stackable path. When its Mortar scope is set up, it
 * registers a new Dagger component as that scope's Dagger service. It also creates the screen's
 * view on request. Its inner Module is the presenter recipe that the component's factory calls.
 */
package ca.gartetor.app.presentation.transactions.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsView;

import mortar.MortarScope;

public class MyTransactionsStackable implements StackablePath
{
    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope)
    {
        // The parent scope's Dagger service is cast to RootActivityComponent, so a parent that
        // registered any other type throws ClassCastException here.
        builder.withService(DaggerService.SERVICE_NAME,
                DaggerMyTransactionsStackableComponent
                .builder()
                .rootActivityComponent((RootActivityComponent) parentScope.getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build());
    }

    @Override
    public MyTransactionsView createView(Context context, ViewGroup parent)
    {
        return new MyTransactionsView(context);
    }

    /**
     * This is an inner, non-static class, so each Module holds a reference to its enclosing
     * MyTransactionsStackable. The new Module() call in configureScope supplies this as that
     * reference.
     */
    public class Module
    {
        public MyTransactionsPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, OrderManager orderManager)
        {
            return new MyTransactionsPresenter(rootActivityPresenter, orderManager);
        }
    }
}
