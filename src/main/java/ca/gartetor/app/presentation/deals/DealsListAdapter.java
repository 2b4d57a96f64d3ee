/*
 * Feeds a RecyclerView with Deal rows, building every row with one view class picked by the Type
 * given to the constructor: ActiveDealView, ClosedDealView or ListTabDealView, the last one also
 * handed the Location. Each row view is used through DealListItem, and DealHolder gives it a
 * SwipableView.SwipeListener that forwards clicks and swipes, together with the bound Deal, to the
 * DealSwipeListener set by setDealSwipe. The deal list starts empty, is replaced by setData and
 * shrinks through removeDeal, which also asks the listener to show the empty view once nothing is
 * left.
 */
package ca.gartetor.app.presentation.deals;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.deals.active_deals.ActiveDealView;
import ca.gartetor.app.presentation.deals.closed_deals.ClosedDealView;
import ca.gartetor.app.presentation.deals.list_deals.ListTabDealView;
import ca.gartetor.app.utils.SwipableView;

import java.util.ArrayList;
import java.util.List;

public class DealsListAdapter extends RecyclerView.Adapter<DealsListAdapter.DealHolder> {
    private Context mContext;
    private Location mLocation;
    private Type mDealType;
    private List<Deal> mDeals;
    private DealSwipeListener mDealSwipeListener;

    /**
     * Implemented by every row view; setup is called on each bind, so one row view is reused for
     * different deals as the list scrolls.
     */
    public static interface DealListItem {
        void setup(Deal deal, SwipableView.SwipeListener swipeListener);
    }

    public enum Type {
        ACTIVE,
        CLOSED,
        LIST;
    }

    /**
     * The cast in the constructor requires every view built by onCreateViewHolder to implement
     * DealListItem.
     */
    public class DealHolder extends RecyclerView.ViewHolder {
        DealListItem mView;

        public DealHolder(View itemView) {
            super(itemView);
            mView = (DealListItem) itemView;
        }

        public void setup(final Deal deal) {
            // A new listener is made on each bind; its callbacks read mDealSwipeListener when they
            // fire, so a listener set after binding still receives the events, and none is called
            // while it is null.
            mView.setup(deal, new SwipableView.SwipeListener() {
                @Override
                public void onClick() {
                    if (mDealSwipeListener != null) {
                        mDealSwipeListener.onClick(deal);
                    }
                }

                @Override
                public void onLeftSwipe() {
                    if (mDealSwipeListener != null) {
                        mDealSwipeListener.onLeftSwipe(deal);
                    }
                }

                @Override
                public void onRightSwipe() {
                    if (mDealSwipeListener != null) {
                        mDealSwipeListener.onRightSwipe(deal);
                    }
                }

                @Override
                public boolean enable() {
                    // Swiping is enabled only for deals buyable in the app whose business does not
                    // report getIsEpicerie.
                    return deal.isBuyableInApp() && !deal.getBusiness().getIsEpicerie();
                }
            });
        }
    }

    public DealsListAdapter(Context context, Location location, Type dealType) {
        mContext = context;
        mLocation = location;
        mDealType = dealType;
        mDeals = new ArrayList<>();
    }

    @Override
    public DealHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // viewType is not consulted, so all rows of one adapter share the view class chosen by
        // mDealType.
        switch (mDealType) {
            case ACTIVE:
                view = new ActiveDealView(mContext);
                break;
            case CLOSED:
                view = new ClosedDealView(mContext);
                break;
            case LIST:
                view = new ListTabDealView(mContext, mLocation);
                break;
        }
        return new DealHolder(view);
    }

    /**
     * Will update the view with the provided data, and notify the new data.
     *
     * @param deals The list of deals that this Adapter should display
     */
    public void setData(List<Deal> deals) {
        // The given list is kept as it is, so later removeDeal calls remove from that same list
        // object.
        mDeals = deals;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DealHolder holder, int position) {
        holder.setup(mDeals.get(position));
    }

    @Override
    public int getItemCount() {
        return mDeals.size();
    }

    public void removeDeal(Deal deal) {
        for (int i = 0; i < mDeals.size(); ++i) {
            // Deals are matched by object id rather than by reference; only the first match is
            // removed and animated with notifyItemRemoved, e.g. removing the deal at index 2 of 5
            // leaves 4 rows.
            if (mDeals.get(i).getObjectId().equals(deal.getObjectId())) {
                mDeals.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }

        // Checked even when no deal matched, so this also fires when the list was already empty.
        if (mDeals.isEmpty()) {
            mDealSwipeListener.showEmptyView();
        }
    }

    public void setDealSwipe(DealSwipeListener dealSwipe) {
        mDealSwipeListener = dealSwipe;
    }

    public static interface DealSwipeListener {
        void onClick(Deal deal);
        void onRightSwipe(Deal deal);
        void onLeftSwipe(Deal deal);
        void showEmptyView();
    }
}
