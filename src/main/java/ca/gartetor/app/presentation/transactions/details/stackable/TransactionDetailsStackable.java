/*
 * Describes the transaction details screen as a stackable path: it holds the transaction to show,
 * builds the screen's component for the new Mortar scope, and creates the view. configureScope
 * reads the parent RootActivityComponent from the enclosing scope's Dagger service. It then
 * registers the new component under the same service name in the scope being built.
 */
package ca.gartetor.app.presentation.transactions.details.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.model.Transaction;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.details.TransactionDetailsPresenter;
import ca.gartetor.app.presentation.transactions.details.TransactionDetailsView;

import mortar.MortarScope;

public class TransactionDetailsStackable implements StackablePath {
    /**
     * Package-private so the parcel wrapper can read and write it; the module passes it unchanged
     * to the presenter.
     */
    Transaction transaction;

    public TransactionDetailsStackable(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope mortarScope) {
        // The cast assumes the enclosing scope's Dagger service is a RootActivityComponent; any
        // other service throws a ClassCastException here.
        TransactionDetailsStackableComponent orderFormComponent =
                DaggerTransactionDetailsStackableComponent.builder()
                        .rootActivityComponent((RootActivityComponent) mortarScope.getService(DaggerService.SERVICE_NAME))
                        .module(new Module())
                        .build();
        builder.withService(DaggerService.SERVICE_NAME, orderFormComponent);
    }

    @Override
    public TransactionDetailsView createView(Context context, ViewGroup viewGroup) {
        return new TransactionDetailsView(context);
    }

    /**
     * Inner rather than static, so providesPresenter reads this stackable's transaction; each
     * module is tied to the path that created it.
     */
    public class Module {

        public TransactionDetailsPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, BusinessManager businessManager) {
            return new TransactionDetailsPresenter(rootActivityPresenter, businessManager, transaction);
        }

    }
}
