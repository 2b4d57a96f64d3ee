/*
 * Builds one swipeable list row for a deal. The constructor inflates the row layout into itself
 * and binds the widget fields. It hands the info panel and the right-swipe label to the
 * SwipableView2 base through getContent and getRightSwipe. setup fills the row from a Deal and its
 * Business: image, title, Canadian-currency prices, expiry countdown, flavour theme, in-store
 * badge, distance, discount and remaining quantity. The location passed at construction is the
 * only one the row uses for the distance label.
 */
package ca.gartetor.app.presentation.deals.list_deals;

import android.content.Context;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Business;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.deals.DealsListAdapter;
import ca.gartetor.app.utils.SwipableView;
import ca.gartetor.app.utils.SwipableView2;
import ca.gartetor.app.utils.TimeUtils;

import com.squareup.picasso.Picasso;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public class ListTabDealView extends SwipableView2 implements DealsListAdapter.DealListItem {

    @Bind(R.id.screen_deal_preview_info_layout)
    protected LinearLayout mInfoLayout;

    @Bind(R.id.screen_deal_preview_image)
    protected ImageView mImageView;

    @Bind(R.id.right_swipe_view)
    protected TextView mSwipeView;

    @Bind(R.id.screen_deal_preview_discount)
    protected TextView mDiscount;

    @Bind(R.id.screen_deal_preview_title)
    protected TextView mTitle;

    @Bind(R.id.screen_deal_preview_price_discount)
    protected TextView mDiscountPrice;

    @Bind(R.id.screen_deal_preview_real_price)
    protected TextView mRegularPrice;

    @Bind(R.id.screen_deal_preview_in_store_only_text)
    protected TextView mInStoreOnlyTextView;

    @Bind(R.id.screen_deal_preview_line)
    protected View mLine;

    @Bind(R.id.screen_deal_preview_business)
    protected TextView mBusinessName;

    @Bind(R.id.screen_deal_preview_distance)
    protected TextView mBusinessDistance;

    @Bind(R.id.screen_deal_preview_quantity)
    protected TextView mTotal;

    @Bind(R.id.screen_deal_preview_expiration)
    protected TextView mExpiration;

    @Bind(R.id.screen_deal_preview_flavour)
    protected TextView mFlavour;

    /**
     * Fixed at construction and read only by setup for the distance label, so a row keeps showing
     * distances from the location it was created with.
     */
    private Location mLocation;

    public ListTabDealView(Context context, Location location) {
        super(context);
        mLocation = location;
        // Inflating with attachToRoot false and then calling addView makes the row layout a child
        // of this frame; the bind below must come after it, because the bound ids only exist once
        // the layout is inflated.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_deal, this, false));
        // The row fills the parent's width and takes the height of its content.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));

        ButterKnife.bind(this);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public View getContent(ViewGroup parent) {
        return mInfoLayout;
    }

    @Override
    public TextView getRightSwipe(ViewGroup parent) {
        return mSwipeView;
    }

    @Override
    public void setup(final Deal deal, final SwipableView.SwipeListener item) {
        final Business business = deal.getBusiness();
        setSwipeListener(item);

        // The picture URI wins when present; only when it is null is getPicture used. Both paths
        // scale the image to fill the view with a centre crop.
        if (deal.getPictureUri() != null) {
            Picasso.with(getContext()).load(deal.getPictureUri()).fit().centerCrop().into(mImageView);
        } else {
            Picasso.with(getContext()).load(deal.getPicture()).fit().centerCrop().into(mImageView);
        }

        mTitle.setText(deal.getTitle());
        mBusinessName.setText(business.getName());
        // Prices are formatted for Locale.CANADA whatever the device locale is, for example 4.5
        // becomes "$4.50".
        mDiscountPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getDiscountPrice()));
        mRegularPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getRegularPrice
                ()));

        // For an epicerie business, the countdown comes from the whole deal and may be shown in
        // days. For any other business, it runs from now to the deal's end time in hours and
        // minutes.
        if(business.getIsEpicerie()){
            mExpiration.setText(getResources().getString(R.string.my_deals_expires_in, TimeUtils.getDifferenceInDaysOrHoursAndMinutes(new Date(), deal, getContext())));
        }else{
            mExpiration.setText(getResources().getString(R.string.my_deals_expires_in, TimeUtils.getDifferenceInHoursAndMinutes(new Date(), deal.getEndTime(), getContext())));
        }
        // Flavour 0 selects the sweet label with the pink divider and icons; any other value,
        // including unexpected ones, falls to the savoury branch with yellow.
        if (deal.getFlavour() == 0) {
            mFlavour.setText(getResources().getString(R.string.new_deal_sweet));
            mLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_pink));
            mExpiration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_pink, 0, 0, 0);
            mTotal.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_pink, 0, 0, 0);
            mFlavour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_taste_pink, 0, 0, 0);
        } else {
            mFlavour.setText(getResources().getString(R.string.new_deal_savoury));
            mLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_yellow));
            mExpiration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_yellow, 0, 0, 0);
            mTotal.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_yellow, 0, 0, 0);
            mFlavour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pizza, 0, 0, 0);
        }
        // The in-store-only badge is hidden only when the deal can be bought in the app and the
        // business is not an epicerie; in every other case it is shown.
        if(deal.isBuyableInApp() && !business.getIsEpicerie()) {
            mInStoreOnlyTextView.setVisibility(GONE);
        }else{
            mInStoreOnlyTextView.setVisibility(VISIBLE);
        }
        // %s prints whatever getDistance returns, unformatted, with "km" appended; for example 2.3
        // becomes "2.3km".
        mBusinessDistance.setText(String.format("%skm", business.getDistance(mLocation)));
        // %% is a literal percent sign, so a discount of 25 becomes "25%".
        mDiscount.setText(String.format("%s%%", deal.getDiscount()));
        // MessageFormat fills the placeholders of the offers-left string with the deal's quantity.
        mTotal.setText(MessageFormat.format(getContext().getResources().getString(R.string.preview_offers_left), deal.getQuantity()));
    }
}
