/*
 * Lists orders in a RecyclerView. Each row's holder shows its order as redeemed, pending or
 * expired, fills in the business, date, transaction code, deal title and item count, and reports a
 * tap on the row to the listener. A pending row runs a countdown to its redeem-by time, and that
 * countdown is cancelled whenever the holder is rebound.
 */
package ca.gartetor.app.presentation.orders;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.utils.TimeUtils;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ItemViewHolder> {
    private Context mContext;
    /**
     * Held as given, not copied; getItemCount and onBindViewHolder read it directly, so changing
     * it needs a matching RecyclerView notify call.
     */
    private List<Order> mOrderList;
    private OrderListener mListener;

    public interface OrderListener {
        void onClick(Order item);
    }

    public OrdersAdapter(Context context, List<Order> orderList, OrderListener listener) {
        mContext = context;
        mOrderList = orderList;
        mListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.view_order_cell, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.setup(mOrderList.get(position));
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_order_cell_date)
        public TextView mDate;

        @Bind(R.id.view_order_cell_code)
        public TextView mCode;

        @Bind(R.id.view_order_cell_deal_title)
        public TextView mTitle;

        @Bind(R.id.view_order_cell_business_name)
        public TextView mBusinessName;

        @Bind(R.id.view_order_cell_item_text)
        public TextView mItemText;

        @Bind(R.id.view_order_cell_redeemed_layout)
        public LinearLayout mRedeemedLayout;

        @Bind(R.id.view_order_cell_pending_layout)
        public LinearLayout mPendingLayout;

        @Bind(R.id.view_order_cell_expired_layout)
        public LinearLayout mExpiredLayout;

        @Bind(R.id.view_order_cell_redeemed_at)
        public TextView mRedeemedAt;

        @Bind(R.id.screen_order_expired)
        public TextView mExpired;

        @Bind(R.id.screen_order_pending_counter)
        public TextView mCounter;

        private View mView;

        /**
         * Countdown for a pending order, kept so that a rebind can cancel it.
         */
        private CountDownTimer mTimer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void setup(final Order order) {
            // Holders are reused for other rows, so a timer from the previous order is cancelled
            // first; otherwise it would keep writing that order's time into mCounter.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            // States are chosen in order: a redeemed date wins; otherwise a redeem-by date after
            // now means pending; otherwise the order is expired. getRedeemedBy must be non-null
            // whenever getRedeemedAt is null.
            if (order.getRedeemedAt() != null) {
                mRedeemedLayout.setVisibility(View.VISIBLE);
                mPendingLayout.setVisibility(View.GONE);
                mExpiredLayout.setVisibility(View.GONE);
                mRedeemedAt.setText(String.format("%s %s",
                        mContext.getResources().getString(R.string.view_closed_orders_redeem),
                        TimeUtils.getDateTimeNumberString(mContext, order.getRedeemedAt())));
            } else if (order.getRedeemedBy().after(new Date())) {
                mRedeemedLayout.setVisibility(View.GONE);
                mPendingLayout.setVisibility(View.VISIBLE);
                mExpiredLayout.setVisibility(View.GONE);
                final long today = System.currentTimeMillis();
                final long futureDay = order.getRedeemedBy().getTime();
                final long timeLeft = futureDay - today;
                // The clock is read again here, so if the deadline passes between the two reads no
                // timer starts and mCounter keeps its previous text.
                if (timeLeft > 0) {
                    mTimer = new CountDownTimer(timeLeft, 1000) {
                        private boolean alert = false;

                        public void onTick(long millisUntilFinished) {
                            mCounter.setText(String.format("%s", TimeUtils
                                    .getHumanTimeFormatFromMilliseconds(millisUntilFinished)));
                            // Below one hour (3,600,000 ms) the counter turns orange, once per
                            // timer. With 90 minutes left, for example, the colour changes about
                            // 30 minutes in.
                            if (millisUntilFinished < 60 * 60 * 1000 && !alert) {
                                alert = true;
                                mCounter.setBackgroundColor(mContext.getResources()
                                        .getColor(R.color.theme_base_orange));
                            }
                        }

                        public void onFinish() {
                        }
                    }.start();
                }
            } else {
                mRedeemedLayout.setVisibility(View.GONE);
                mPendingLayout.setVisibility(View.GONE);
                mExpiredLayout.setVisibility(View.VISIBLE);
                mExpired.setText(mContext.getResources().getString(R.string.screen_voucher_details_expired_on,
                        TimeUtils.getDateTimeNumberString(mContext, order.getRedeemedBy())));
            }
            mBusinessName.setText(order.getBusiness().getName());
            mDate.setText(TimeUtils.getDateTimeNumberString(mContext, order.getCreatedAt()));
            mCode.setText(order.getTransactionCode());
            mTitle.setText(order.getDeal().getTitle());
            // MessageFormat puts the quantity into the pattern's argument, so a pattern "{0}
            // items" with quantity 3 gives "3 items".
            mItemText.setText(MessageFormat.format(mContext
                    .getResources().getString(R.string.view_transactions_items), order.getQuantity()));
            // Each bind sets a new listener, so a tap reports the order this holder shows now.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(order);
                }
            });
        }
    }

}
