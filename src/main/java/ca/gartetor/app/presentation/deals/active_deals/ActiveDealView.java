/*
 * Shows one active deal as a swipeable list row. setup fills in the title, picture, discounted
 * price, time to expiry and sales counts, then decides whether to dim the row with a transparent
 * overlay. That decision runs as a chain of checks: the deal's date ranges, then its daily start
 * and end times, then the business's close hour for the current or previous weekday. The close
 * hour comes from an asynchronous Parse query, and its callback sets the final visibility. Current
 * times and close clocks are handled as hour*100+minute integers, and a stored close hour adds the
 * weekday index times 10000.
 */
package ca.gartetor.app.presentation.deals.active_deals;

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
import ca.gartetor.app.model.Business;
import ca.gartetor.app.model.DateRange;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.OpeningHour;
import ca.gartetor.app.presentation.deals.DealsListAdapter;
import ca.gartetor.app.utils.SwipableView;
import ca.gartetor.app.utils.TimeUtils;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActiveDealView extends SwipableView implements DealsListAdapter.DealListItem {

    @Bind(R.id.view_deal_item_description)
    protected TextView mDescription;

    @Bind(R.id.view_deal_item_picture)
    protected ImageView mImageView;

    @Bind(R.id.view_deal_item_date)
    protected TextView mDate;

    @Bind(R.id.view_deal_item_price)
    protected TextView mPrice;

    @Bind(R.id.view_active_deal_item_total)
    protected TextView mTotal;

    @Bind(R.id.view_active_deal_item_sold)
    protected TextView mSold;

    @Bind(R.id.view_active_deal_item_redeemed)
    protected TextView mRedeemed;

    @Bind(R.id.view_active_deal_item_pending)
    protected TextView mPending;

    @Bind(R.id.transparentOverlay)
    protected View mTransparentOverlay;

    /**
     * Loaded from assets on the first getTypeface call and reused after that, so both swipe labels
     * share one Typeface.
     */
    private Typeface mTypeface;


    public ActiveDealView(Context context) {
        super(context);

        // The left swipe reads deactivate on red, and the right swipe reads duplicate on dark
        // blue-green. Both use white text in the small font size, cast from a pixel dimension to
        // int, and the bold font from getTypeface.
        setLeftSwipeBackground(ContextCompat.getDrawable(getContext(), R.color.theme_red));
        setRightSwipeBackground(ContextCompat.getDrawable(getContext(), R.color.theme_dark_blue_green));
        setLeftSwipeText(getResources().getString(R.string.my_deals_deactivate));
        setRightSwipeText(getResources().getString(R.string.my_deals_duplicate));
        setRightSwipeTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setLeftSwipeTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setRightSwipeTextSize((int) getResources().getDimension(R.dimen.font_size_small));
        setLeftSwipeTextSize((int) getResources().getDimension(R.dimen.font_size_small));
        setRightSwipeTextTypeface(getTypeface());
        setLeftSwipeTextTypeface(getTypeface());
    }


    @Override
    public View getContent(ViewGroup viewGroup) {
        // attachToRoot is false: this view only supplies the layout parameters, and the caller
        // receives the row unattached.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_active_deal_list_item, this, false);
    }


    @Override
    public void setup(Deal deal, SwipableView.SwipeListener listener) {
        setSwipeListener(listener);
        mDescription.setText(deal.getTitle());
        Picasso.with(getContext()).load(deal.getPicture()).fit().centerCrop().into(mImageView);
        // Always formatted as Canadian currency, whatever the device locale.
        mPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getDiscountPrice()));
        mDate.setText(getResources().getString(R.string.my_deals_expires_in,
                TimeUtils.getDifferenceInDaysOrHoursAndMinutes(new Date(), deal, getContext())));
        mTotal.setText(String.valueOf(deal.getQuantity()));
        // Pending is sold minus redeemed, so 10 sold and 4 redeemed shows 6; deals not bought in
        // the app show a dash in all three counts.
        if (deal.isBuyableInApp()) {
            mSold.setText(String.valueOf(deal.getSold()));
            mRedeemed.setText(String.valueOf(deal.getRedeemed()));
            mPending.setText(String.valueOf(deal.getSold() - deal.getRedeemed()));
        } else {
            mSold.setText(String.valueOf("-"));
            mRedeemed.setText(String.valueOf("-"));
            mPending.setText(String.valueOf("-"));
        }

        // When getIsEpicerie is true, the overlay is hidden without any checks; every other
        // business goes through the time checks.
        if (deal.getBusiness().getIsEpicerie()) {
            setShadowLayerVisible(false);
        } else {
            checkIfShadowLayerNeeded(deal);
        }
    }

    public Typeface getTypeface() {
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/proximanovasoft-bold.otf");
        }
        return mTypeface;
    }

    /**
     * The first range that contains now (both ends inclusive, compared by full date and time)
     * hands off to the daily time check. If no range matches, or the list is empty, the overlay is
     * shown.
     */
    public void checkIfShadowLayerNeeded(Deal deal) {
        Calendar cal = Calendar.getInstance();
        Date today = cal.getTime();

        for (DateRange dateR : deal.getDateRanges()) {
            Date beginDate = dateR.getBeginDate();
            Date endDate = dateR.getEndDate();
            if (beginDate.compareTo(today) <= 0 && endDate.compareTo(today) >= 0) {
                checkIfShadowLayerNeededForToday(deal);
                return;
            }
        }

        setShadowLayerVisible(true);
    }

    public void checkIfShadowLayerNeededForToday(Deal deal) {
        Calendar cal = Calendar.getInstance();
        Date endTime = deal.getEndTime();
        Date startTime = deal.getStartTime();

        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        // Packs the clock into one integer for the close-hour checks, so 14:35 becomes 1435.
        int currentTime = hour * 100 + min;

        cal.setTime(startTime);
        int hourStart = cal.get(Calendar.HOUR_OF_DAY);
        int minStart = cal.get(Calendar.MINUTE);

        cal.setTime(endTime);
        int hourEnd = cal.get(Calendar.HOUR_OF_DAY);
        int minEnd = cal.get(Calendar.MINUTE);

        // Only the hour and minute of the start and end times are used, and both ends are
        // inclusive. For a 9:00 to 17:30 deal, 17:30 counts as running, while 17:31 or 8:59 shows
        // the overlay.
        if (hour > hourEnd || (hour == hourEnd && min > minEnd)) {
            setShadowLayerVisible(true);
        } else if (hour < hourStart || (hour == hourStart && min < minStart)) {
            setShadowLayerVisible(true);
        } else {
            // The overlay is hidden now and may be shown again when the asynchronous close-hour
            // query returns.
            setShadowLayerVisible(false);
            checkIfShadowLayerNeededForBusinessCloseHour(deal, currentTime);
        }
    }

    /**
     * Before 5:00 the business is judged by the previous day's hours: 2:15 (215) uses yesterday,
     * and 5:00 (500) uses today.
     */
    public void checkIfShadowLayerNeededForBusinessCloseHour(Deal deal, int currentTime) {
        if (currentTime >= 500) {
            getCurrentBusinessCloseHourForToday(deal.getBusiness(), currentTime);
        } else {
            getCurrentBusinessCloseHourForYesterday(deal.getBusiness(), currentTime);
        }
    }

    public void getCurrentBusinessCloseHourForToday(Business business, int currentTime) {
        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_WEEK);

        getCurrentBusinessClosingHourForWeekday(business, today, true, currentTime);
    }

    public void getCurrentBusinessCloseHourForYesterday(Business business, int currentTime) {
        Calendar cal = Calendar.getInstance();
        int yesterday = cal.get(Calendar.DAY_OF_WEEK);

        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so Sunday wraps back to Saturday,
        // while Monday (2) becomes Sunday (1).
        if (yesterday != Calendar.SUNDAY) {
            yesterday = yesterday - 1;
        } else {
            yesterday = Calendar.SATURDAY;
        }
        getCurrentBusinessClosingHourForWeekday(business, yesterday, false, currentTime);
    }

    public void getCurrentBusinessClosingHourForWeekday(Business business,
                                                        int weekday,
                                                        final boolean isTodayCloseHour,
                                                        final int currentTime) {
        ParseQuery<OpeningHour> query = ParseQuery.getQuery(OpeningHour.class);
        query.whereEqualTo("business", business);
        // closeHour is in the form DDxxxx where DD represents the day and xxxx represents the hour
        int closeHourDaysInterval = 10000;
        // For Tuesday (weekday 3) the range is 20000 to 22359, so only close hours stored for that
        // day match.
        int lowerBoundInt = (weekday - 1 ) * closeHourDaysInterval;
        int upperBoundInt = lowerBoundInt + 2359;   // 2359 = maximum value of hour and minutes
        query.whereGreaterThanOrEqualTo("closeHour", lowerBoundInt);
        query.whereLessThanOrEqualTo("closeHour", upperBoundInt);

        query.findInBackground(new FindCallback<OpeningHour>() {
            @Override
            public void done(List<OpeningHour> objects, ParseException e) {
                int closeDay;
                int closeClock;

                // A null or empty result leaves the overlay hidden. The query sets no order, so
                // when several records match, the first one returned is used.
                if (objects != null && objects.size() > 0) {
                    OpeningHour closeHour = objects.get(0);
                    // Splits the stored value into day and clock, so 21830 gives day 2 and clock
                    // 1830.
                    closeDay = closeHour.getCloseHour() / 10000;
                    closeClock = closeHour.getCloseHour() - (closeDay * 10000);
                    // For today, a 1:30 close (130) becomes 2530, so at 23:00 (2300) the overlay
                    // stays hidden. For yesterday, a 3:00 close (300) keeps it hidden at 2:15 and
                    // shows it at 3:30.
                    if (closeClock < 500 && isTodayCloseHour) {
                        // A close hour before 5:00 falls after midnight, so it is pushed past 2400
                        closeClock += 2400;
                    }
                    // Strictly after: at exactly the close time the overlay stays hidden.
                    // For yesterday's hours a close time from 5:00 on was before midnight, so it has passed.
                    if (currentTime > closeClock || (!isTodayCloseHour && closeClock >= 500)) {
                        setShadowLayerVisible(true);
                    } else {
                        setShadowLayerVisible(false);
                    }
                } else {
                    setShadowLayerVisible(false);
                }
            }
        });
    }


    /**
     * GONE takes the overlay out of the layout; a null argument would fail when it is unboxed.
     */
    public void setShadowLayerVisible(Boolean isVisible) {
        mTransparentOverlay.setVisibility((isVisible) ? View.VISIBLE : View.GONE);
    }

}
