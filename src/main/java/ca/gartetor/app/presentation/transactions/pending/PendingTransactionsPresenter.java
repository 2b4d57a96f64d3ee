/*
 * Drives the pending-transactions tab. It loads pending orders page by page from the OrderManager,
 * turns them into transactions and keeps them in a list the view's adapter reads directly.
 * loadData fetches at the current offset, and a callback chain then posts the result to the main
 * thread. There, an offset of 0 replaces the list and any other offset appends to it. Clicking a
 * transaction pushes a details screen for it.
 */
package ca.gartetor.app.presentation.transactions.pending;

import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.model.Transaction;
import ca.gartetor.app.presentation.AbstractLoadablePresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.details.stackable.TransactionDetailsStackable;
import ca.gartetor.app.utils.TabView;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PendingTransactionsPresenter
        extends AbstractLoadablePresenter<PendingTransactionsView>
        implements TransactionsAdapter.TransactionListener, TabView {

    public final OrderManager mOrderManager;
    /**
     * The same list instance is returned by getData and given to the adapter, so it is only
     * cleared and appended to, never replaced.
     */
    private List<Transaction> mTransactions;

    public PendingTransactionsPresenter(RootActivityPresenter rootPresenter, MyTransactionsPresenter parentPresenter) {
        super(rootPresenter, parentPresenter);
        mOrderManager = parentPresenter.getOrderManager();
        mTransactions = new ArrayList<>();
        setLoadLimit(8);
    }

    @Override
    public void onClickTransaction(Transaction transaction) {
        navigateForward(new TransactionDetailsStackable(transaction));
    }

    @Override
    public void showEmptyView() {
        getView().showEmptyView();
    }

    @Override
    public void showItemView() {
        getView().showItemView();
    }


    @Override
    public void loadData() {
        // Two asynchronous steps: first the pending orders at the current offset, then the
        // transactions for those orders.
        mOrderManager.getPendingOrders(getOffset(), new FindCallback<Order>() {
            @Override
            public void onLoadSuccess(List<Order> listObjects) {
                mOrderManager.getTransactionList(listObjects, new OrderManager.GetTransactionsCallback() {
                    @Override
                    public void onReady(final List<Transaction> transactions) {
                        mData.clear();
                        // Posted to the main thread, so the list changes and the adapter is told
                        // of them on the UI thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // getOffset is read when this runs, not when the load began. An
                                // offset of 0 drops the earlier rows. At offset 8, say, the first
                                // 8 rows stay and the new ones are added after them.
                                if (getOffset() == 0) {
                                    mTransactions.clear();
                                }
                                mTransactions.addAll(transactions);
                                // The view may be detached before this runs; then it is skipped.
                                if (hasView()) {
                                    // Updated only when a view is attached; the list itself is
                                    // updated either way.
                                    getView().setShowEmptyView(true);
                                    getView().notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public List getData() {
        return mTransactions;
    }

    @Override
    public void onPageSelected(int position) {
        // Records a screen view each time this tab is selected.
        trackScreen();
    }
}
