/*
 * Feeds a RecyclerView of transactions using two kinds of row: a blank placeholder when the list
 * is empty, and a transaction cell otherwise. getItemViewType picks the kind, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder calls that holder's setup. Each setup reports
 * back to the shared TransactionListener through showEmptyView or showItemView, so the host can
 * swap its own empty-state UI. Item cells show the date, code, title and item count, plus a
 * redemption or expiry line, and pass clicks to the listener.
 */
package ca.gartetor.app.presentation.transactions.pending;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Transaction;
import ca.gartetor.app.utils.TimeUtils;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Matters only while the list is empty, where it decides whether the placeholder row is
     * counted. Setting it does not notify the RecyclerView, so the caller must refresh the adapter
     * afterwards.
     */
    private boolean mShowEmptyView = false;
    /**
     * Holds the caller's list itself, so items added to it later appear once the adapter is
     * notified.
     */
    private List<Transaction> mTransactionList;
    private Context mContext;
    private TransactionListener mListener;


    public TransactionsAdapter(Context context, List<Transaction> data, TransactionListener listener) {
        mContext = context;
        mListener = listener;
        mTransactionList = data;
    }

    public void setShowEmptyView(boolean showEmptyView) {
        mShowEmptyView = showEmptyView;
    }

    public interface TransactionListener {
        void onClickTransaction(Transaction transaction);
        void showEmptyView();
        void showItemView();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // getItemViewType returns 0 only for position 0 of an empty list, and that holder wraps a
        // bare View with no content.
        if (viewType == 0) {
            View empty = new View(mContext);
            viewHolder = new EmptyViewHolder(empty);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_transaction_cell, parent, false);
            viewHolder = new ItemViewHolder(view);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same test as getItemViewType, so each cast matches the holder that was built
        // for that type.
        if (position == 0 && mTransactionList.isEmpty()) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.setup();
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.setup(mTransactionList.get(position));

        }
    }

    @Override
    public int getItemCount() {
        // An empty list with the flag off gives 0 rows, so nothing is bound and neither listener
        // callback fires. An empty list with the flag on gives the single placeholder row.
        return (mTransactionList.isEmpty() && mShowEmptyView) ? 1 : mTransactionList.size();
    }

    @Override public int getItemViewType(int position) {
        return (position == 0 && mTransactionList.isEmpty()) ? 0 : 1;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_transaction_cell_date) public TextView mDate;
        @Bind(R.id.view_transaction_cell_code) public TextView mCode;
        @Bind(R.id.view_transaction_cell_deal_title) public TextView mTitle;
        @Bind(R.id.view_transaction_cell_item_text) public TextView mItemText;
        @Bind(R.id.view_transaction_cell_redeemed_layout) public LinearLayout mLinearLayout;
        @Bind(R.id.view_transaction_cell_redeemed_quantity) public TextView mQuantity;
        @Bind(R.id.view_transaction_cell_redeemed_at) public TextView mRedeemedAt;

        private Transaction mTransaction;
        private View mView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void setup(Transaction transaction) {
            mListener.showItemView();
            mTransaction = transaction;
            // There are three cases. If the item was already redeemed, the line shows the redeem
            // text and the redemption time. If the deadline is now or still ahead, the line is
            // hidden, and INVISIBLE keeps its space in the layout. If the deadline has passed, the
            // line shows the expire text and the deadline. Example: redeemedAt null and redeemedBy
            // yesterday takes the last branch.
            if (transaction.getRedeemedAt() != null) {
                mLinearLayout.setVisibility(View.VISIBLE);
                mQuantity.setText(MessageFormat.format(
                    mContext.getResources().getString(R.string.view_transactions_redeem),
                    transaction.getQuantity())
                );
                mRedeemedAt.setText(TimeUtils.getDateTimeNumberString(mContext, transaction.getRedeemedAt()));
            } else if (transaction.getRedeemedBy().after(new Date()) || transaction.getRedeemedBy().equals(new Date())) {
                mLinearLayout.setVisibility(View.INVISIBLE);
            } else {
                mLinearLayout.setVisibility(View.VISIBLE);
                mQuantity.setText(MessageFormat.format(
                    mContext.getResources().getString(R.string.view_transactions_expire), transaction.getQuantity())
                );
                mRedeemedAt.setText(TimeUtils.getDateTimeNumberString(mContext, transaction.getRedeemedBy()));
            }

            mDate.setText(TimeUtils.getDateTimeString(mContext, transaction.getTransactedAt()));
            mCode.setText(transaction.getTransactionCode());
            mTitle.setText(transaction.getTransactionName());
            mItemText.setText(MessageFormat.format(mContext.getResources().getString(R.string.view_transactions_items), transaction.getQuantity()));
            // Each bind replaces the listener. It reads mTransaction only when clicked, so a
            // recycled cell reports the transaction it shows now.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickTransaction(mTransaction);
                }
            });
        }


    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Binding the placeholder is the only place that calls showEmptyView.
         */
        public void setup() {
            mListener.showEmptyView();
        }
    }
}
