/*
 * RecyclerView adapter for business search results. It shows one row per Place and then a single
 * "not found" row that calls onCreateClick. Before setPlaces is called, and after clear, the list
 * shows no rows at all. Taps on a business row send that row's Place to the listener's
 * onBusinessClick.
 */
package ca.gartetor.app.presentation.sign_up;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;

import com.google.android.gms.location.places.Place;

import java.util.ArrayList;
import java.util.List;

public class FindBusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Kept false until the first setPlaces call. This keeps even the "not found" row hidden before
     * any search results arrive.
     */
    private boolean mActive;
    private final Listener mListener;

    public interface Listener {
        void onCreateClick();
        void onBusinessClick(Place place);
    }

    /**
     * setPlaces stores the caller's list as is, without copying it.
     */
    private List<Place> mPlaces;

    public FindBusinessAdapter(Context context, Listener listener) {
        mContext = context;
        mListener = listener;
        mActive = false;
        mPlaces = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        // View type 1 marks the trailing "not found" row; every other type inflates a business
        // row.
        switch (viewType) {
            case 1:
                View lastItemView = LayoutInflater.from(mContext).inflate(R.layout.view_business_not_found_cell, parent, false);
                vh = new NotFoundViewHolder(lastItemView);
                break;
            default:
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_business_cell, parent, false);
                vh = new BusinessViewHolder(view);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only business rows need binding; the "not found" row has no per-position data.
        switch (getItemViewType(position)) {
            case 0:
                BusinessViewHolder vh = (BusinessViewHolder) holder;
                vh.setup(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the "not found" row. For example, 3 places give 4 items: positions 0
        // to 2 are businesses and position 3 is "not found". An empty result list still shows 1
        // row.
        return mActive ? mPlaces.size() + 1 : 0;
    }

    public void clear() {
        mPlaces.clear();
        mActive = false;
        // Inactive, the adapter reports zero items.
        notifyDataSetChanged();
    }

    public void setPlaces(List<Place> places) {
        mActive = true;
        mPlaces = places;
        notifyDataSetChanged();
    }

    public Place getItem(int position) {
        return mPlaces.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last place reaches this check with a value of size or
        // more, so exactly one row gets type 1.
        return position >= mPlaces.size() ? 1 : 0;
    }

    public class NotFoundViewHolder extends RecyclerView.ViewHolder {

        public NotFoundViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onCreateClick();
                }
            });
        }
    }

    public class BusinessViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.view_business_cell_name)
        public TextView mName;

        @Bind(R.id.view_business_cell_address)
        public TextView mAddress;

        public BusinessViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // Binding is done after the click listener is set; both rely only on itemView.
            ButterKnife.bind(this, itemView);
        }

        public void setup(int position) {
            Place place = getItem(position);
            mName.setText(place.getName());
            mAddress.setText(place.getAddress());
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position at the time of the click, not
            // the position it was bound at.
            mListener.onBusinessClick(getItem(getAdapterPosition()));
        }
    }
}
