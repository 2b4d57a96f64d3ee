/*
 * A swipeable list row for one closed deal, showing its title, picture, end date, discount price
 * in Canadian dollars, a sold or total count and how long the deal ran. The constructor sets up
 * both swipe sides: delete text on a red background on the left and duplicate text on a blue-green
 * background on the right, both in white at the small font size with a bold asset font. getContent
 * supplies the row layout, and setup attaches the swipe listener and fills the bound fields from a
 * deal. Those fields are dereferenced in setup, so they must already be bound when it is called.
 */
package ca.gartetor.app.presentation.deals.closed_deals;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.deals.DealsListAdapter;
import ca.gartetor.app.utils.SwipableView;
import ca.gartetor.app.utils.TimeUtils;

import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Class to represent a single ClosedDeal on the list, offering swiping options
 */
public class ClosedDealView extends SwipableView implements DealsListAdapter.DealListItem {
    private Typeface mTypeface;
    @Bind(R.id.view_deal_item_description)
    protected TextView mDescription;
    @Bind(R.id.view_deal_item_picture)
    protected ImageView mImageView;
    @Bind(R.id.view_deal_item_date)
    protected TextView mDate;
    @Bind(R.id.view_deal_item_price)
    protected TextView mPrice;
    @Bind(R.id.view_closed_deal_item_in)
    protected TextView mIn;
    @Bind(R.id.view_closed_deal_item_sold_label)
    protected TextView mSoldLabel;
    @Bind(R.id.view_closed_deal_item_sold)
    protected TextView mSold;

    public ClosedDealView(Context context) {
        super(context);
        // Both swipe backgrounds are drawables read from color resources, and both text sides
        // share the one typeface that getTypeface caches.
        setLeftSwipeBackground(ContextCompat.getDrawable(getContext(), R.color.theme_red));
        setRightSwipeBackground(ContextCompat.getDrawable(getContext(), R.color.theme_dark_blue_green));
        setLeftSwipeText(getResources().getString(R.string.my_deals_delete));
        setRightSwipeText(getResources().getString(R.string.my_deals_duplicate));
        setRightSwipeTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setLeftSwipeTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setRightSwipeTextSize((int) getResources().getDimension(R.dimen.font_size_small));
        setLeftSwipeTextSize((int) getResources().getDimension(R.dimen.font_size_small));
        setRightSwipeTextTypeface(getTypeface());
        setLeftSwipeTextTypeface(getTypeface());
    }

    @Override
    public View getContent(ViewGroup container) {
        // Inflates with this view as the parent but without attaching, so the layout params
        // resolve against this view while the caller attaches the returned row.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_closed_deal_list_item, ClosedDealView.this, false);
    }

    @Override
    public void setup(Deal deal, SwipeListener swipeListener) {
        setSwipeListener(swipeListener);
        mDescription.setText(deal.getTitle());
        // Picasso loads the picture asynchronously, scales it to the image view's measured size
        // and center-crops it.
        Picasso.with(getContext()).load(deal.getPicture()).fit().centerCrop().into(mImageView);
        // Always formats with the Canada locale, whatever the device locale is; for example 12.5
        // is shown as "$12.50".
        mPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getDiscountPrice()));
        mDate.setText(TimeUtils.getDayYearFormattedDate(deal.getEndTime(), getContext()));
        // Deals buyable in the app show the sold count under the sold label. Other deals show
        // their total quantity under the total label instead.
        if (deal.isBuyableInApp()) {
            mSoldLabel.setText(getContext().getString(R.string.my_deals_sold));
            mSold.setText(String.valueOf(deal.getSold()));
        } else {
            mSoldLabel.setText(getContext().getString(R.string.my_deals_total));
            mSold.setText(String.valueOf(deal.getQuantity()));
        }
        // The duration runs from the start time to the sell-out time when the deal sold out, and
        // otherwise from the start time to the end time.
        if (deal.getSoldOutAt() != null){
            mIn.setText(TimeUtils.getDifferenceInHoursAndMinutes(deal.getStartTime(), deal.getSoldOutAt(), getContext()));
        } else {
            mIn.setText(TimeUtils.getDifferenceInHoursAndMinutes(deal.getStartTime(), deal.getEndTime(), getContext()));
        }
    }

    /**
     * Loads the font from assets on the first call and keeps it in mTypeface. The two calls in the
     * constructor therefore share one instance.
     */
    public Typeface getTypeface() {
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/proximanovasoft-bold.otf");
        }
        return mTypeface;
    }
}
