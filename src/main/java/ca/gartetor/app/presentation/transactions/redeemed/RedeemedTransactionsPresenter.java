/*
 * Backs the redeemed-transactions tab. It pages through redeemed and expired orders from the
 * OrderManager of the parent MyTransactionsPresenter and turns each page into Transaction rows,
 * held in a list that the view reads through getData(). Results come back through two nested
 * callbacks and are applied on the main thread. Tapping a row pushes a details screen, and
 * selecting the tab records a screen view.
 */
package ca.gartetor.app.presentation.transactions.redeemed;

import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.model.Transaction;
import ca.gartetor.app.presentation.AbstractLoadablePresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.details.stackable.TransactionDetailsStackable;
import ca.gartetor.app.presentation.transactions.pending.TransactionsAdapter;
import ca.gartetor.app.utils.TabView;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class RedeemedTransactionsPresenter extends AbstractLoadablePresenter<RedeemedTransactionsView>
        implements TransactionsAdapter.TransactionListener, TabView {

    /**
     * Changed only inside the posted runnable on the main thread. The view passes getData() to its
     * adapter once, when the adapter is built, so the list is mutated rather than replaced.
     */
    private List<Transaction> mTransactions = new ArrayList<>();
    private final OrderManager mOrderManager;

    public RedeemedTransactionsPresenter(RootActivityPresenter rootActivityPresenter,
                                         MyTransactionsPresenter myTransactionsPresenter) {
        super(rootActivityPresenter, myTransactionsPresenter);
        mOrderManager = myTransactionsPresenter.getOrderManager();
        setLoadLimit(8);
    }

    @Override
    public void setNothingToLoad(boolean nothingToLoad) {
        this.mNothingToLoad = nothingToLoad;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Cleared on every attach, so a view shown again can ask for more pages after an earlier
        // load reported nothing left.
        mNothingToLoad = false;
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
        mOrderManager.getRedeemedAndExpiredOrders(getOffset(), new FindCallback<Order>() {

            @Override
            public void onLoadSuccess(List<Order> listObjects) {
                mOrderManager.getTransactionList(listObjects, new OrderManager.GetTransactionsCallback() {
                    @Override
                    public void onReady(final List<Transaction> transactions) {
                        mData.clear();
                        // update the list and call notifyDataSetChanged on the RecyclerView on UI thread
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // An offset of 0 means the first page, so earlier rows are
                                // dropped. Any other offset appends the new page after the rows
                                // already held.
                                if (getOffset() == 0) {
                                    mTransactions.clear();
                                }
                                mTransactions.addAll(transactions);
                                // The view may have been detached before this runs. The list is
                                // still updated, and only the empty-state flag and the adapter
                                // refresh are skipped.
                                if (hasView()) {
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
        trackScreen();
    }

}
