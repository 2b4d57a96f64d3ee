/*
 * Declares the one injection the details screen's component offers: filling in a
 * TransactionDetailsView's members.
 */
package ca.gartetor.app.presentation.transactions.details.stackable;

import ca.gartetor.app.presentation.transactions.details.TransactionDetailsView;

public interface TransactionDetailsStackableComponent {

    void inject(TransactionDetailsView transactionDetailsView);
}
