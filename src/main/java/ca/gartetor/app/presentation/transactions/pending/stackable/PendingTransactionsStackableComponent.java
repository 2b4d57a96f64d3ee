/*
 * Declares the single injection method that fills a PendingTransactionsView's dependencies.
 */
package ca.gartetor.app.presentation.transactions.pending.stackable;

import ca.gartetor.app.presentation.transactions.pending.PendingTransactionsView;

public interface PendingTransactionsStackableComponent {
  void inject(PendingTransactionsView pendingTransactionsView);
}
