/*
 * RecyclerView adapter for the per-day dashboard list. It shows one row per Revenue, or a single
 * empty placeholder when the list is empty and the empty view is turned on. Binding tells the
 * listener which case is on screen. Each row shows net revenue as Canadian currency, the day,
 * units sold and a month label. Today's row gets an orange date block with the word for today, and
 * every row but the last gets an underline.
 */
package ca.gartetor.app.presentation.dashboard.per_day;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Revenue;
import ca.gartetor.app.utils.TimeUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DashboardPerDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<Revenue> mRevenueList;

    private DashboardPerDayListener mListener;

    /**
     * Off until setShowEmptyView(true) is called, so an empty list shows no rows at all instead of
     * a placeholder.
     */
    private boolean mShowEmptyView = false;

    public DashboardPerDayAdapter(Context context, DashboardPerDayListener listener) {
        mContext = context;
        mListener = listener;
        mRevenueList = new ArrayList<>();
    }

    /**
     * Keeps the list passed in, not a copy, so later changes to that list appear once the adapter
     * is notified.
     */
    public void setData(List<Revenue> revenueList) {
        mRevenueList = revenueList;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged itself; the caller must notify for the count to change.
     */
    public void setShowEmptyView(boolean showEmptyView) {
        mShowEmptyView = showEmptyView;
    }

    public List<Revenue> getRevenueList() {
        return mRevenueList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 is the empty placeholder, a bare View with no layout; any other type inflates a
        // revenue row.
        if (viewType == 0) {
            viewHolder = new EmptyViewHolder(new View(mContext));
        } else {
            viewHolder = new ItemViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.view_dashboard_per_day_item, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Must match getItemViewType: position 0 with an empty list is the only case bound as an
        // empty holder.
        if (position == 0 && mRevenueList.isEmpty()) {
            ((EmptyViewHolder) holder).setup();
        } else {
            ((ItemViewHolder) holder).setup(mRevenueList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 revenues give 3 rows; an empty list with the empty view on gives 1
        // placeholder row; an empty list with it off gives 0 rows.
        return mRevenueList.isEmpty() && mShowEmptyView ? 1 : mRevenueList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position of a non-empty list gets type 1.
        return position == 0 && mRevenueList.isEmpty() ? 0 : 1;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Binding the placeholder is what tells the listener to show its empty view, so this
         * happens only when the placeholder is on screen.
         */
        public void setup() {
            mListener.showEmptyView();
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_dashboard_per_day_item_layout)
        public LinearLayout mLinearLayout;

        @Bind(R.id.view_dashboard_per_day_item_revenues)
        public TextView mRevenues;

        @Bind(R.id.view_dashboard_per_day_date)
        public LinearLayout mDateLayout;

        @Bind(R.id.view_dashboard_per_day_item_day)
        public TextView mDay;

        @Bind(R.id.view_dashboard_per_day_item_month)
        public TextView mMonth;

        @Bind(R.id.view_dashboard_per_day_item_unit_sold)
        public TextView mSoldItems;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each time a row is bound, the listener is told to show the item view.
         */
        public void setup(Revenue revenue) {
            mListener.showItemView();
            mRevenues.setText(NumberFormat.getCurrencyInstance(Locale.CANADA)
                    .format(revenue.getNetRevenue()));

            mDay.setText(String.valueOf(TimeUtils.getDay(revenue.getDate())));
            mSoldItems.setText(String.valueOf(revenue.getQuantity()));

            // isToday compares the revenue time in milliseconds with the device's current date.
            if (DateUtils.isToday(revenue.getDate().getTime())) {
                mDateLayout.setBackgroundColor(ContextCompat
                        .getColor(mContext, R.color.theme_base_orange));
                mDay.setTextColor(ContextCompat
                        .getColor(mContext, R.color.theme_white));
                mMonth.setTextColor(ContextCompat
                        .getColor(mContext, R.color.theme_white));
                mMonth.setText(mContext.getString(R.string.view_dashboard_per_day_today));
            } else {
                mDateLayout.setBackgroundColor(ContextCompat
                        .getColor(mContext, R.color.theme_bkg_grey));
                mDay.setTextColor(ContextCompat
                        .getColor(mContext, R.color.theme_dark_grey));
                mMonth.setTextColor(ContextCompat
                        .getColor(mContext, R.color.theme_dark_grey));
                mMonth.setText(String.valueOf(TimeUtils.getMonthAbbName(revenue.getDate())));
            }

            // Every row except the last one gets an underline separator
            if (getAdapterPosition() != getItemCount() - 1) {
                // Context.getDrawable needs API 21 (Lollipop); older versions fall back to
                // Resources.getDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mLinearLayout.setBackground(mContext.getDrawable(R.drawable.bg_grey_underline));
                } else {
                    mLinearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grey_underline));
                }
            }
        }
    }

    public interface DashboardPerDayListener {

        public void showEmptyView();

        public void showItemView();

    }

}
