/*
 * Describes the pending-transactions screen as a stackable navigation entry. configureScope builds
 * its Dagger component from the parent scope's MyTransactionsStackableComponent and registers it
 * under DaggerService.SERVICE_NAME. createView makes the matching PendingTransactionsView.
 */
package ca.gartetor.app.presentation.transactions.pending.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.pending.PendingTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.pending.PendingTransactionsView;
import ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackableComponent;

import mortar.MortarScope;

public class PendingTransactionsStackable implements StackablePath {

  @Override
  public void configureScope(MortarScope.Builder builder, MortarScope parent) {
    // The builder's setter rejects a null parent component, so the parent scope must hold one
    // under this service name.
    PendingTransactionsStackableComponent component = DaggerPendingTransactionsStackableComponent
        .builder()
        .myTransactionsStackableComponent(parent.<MyTransactionsStackableComponent>getService(DaggerService.SERVICE_NAME))
        .module(new PendingTransactionsStackable.Module())
        .build();

    // Registered under the same name the parent used, so code asking this scope for that service
    // gets this component.
    builder.withService(DaggerService.SERVICE_NAME, component);
  }

  @Override
  public PendingTransactionsView createView(Context context, ViewGroup container) {
    return new PendingTransactionsView(context);
  }

  /**
   * An inner, non-static class, so each Module keeps a reference to its enclosing stackable, and
   * configureScope creates a new one on every call.
   */
  public class Module {

    public PendingTransactionsPresenter providesPresenter(RootActivityPresenter rootActivityPresenter,
        MyTransactionsPresenter myTransactionsPresenter) {
      return new PendingTransactionsPresenter(rootActivityPresenter, myTransactionsPresenter);
    }

  }

}
