/*
 * Dagger component contract for the redeemed screen. Its one method fills a view's injected
 * presenter.
 */
package ca.gartetor.app.presentation.transactions.redeemed.stackable;

import ca.gartetor.app.presentation.transactions.redeemed.RedeemedTransactionsView;

public interface RedeemedTransactionsStackableComponent {
  void inject(RedeemedTransactionsView redeemedTransactionsView);
}
