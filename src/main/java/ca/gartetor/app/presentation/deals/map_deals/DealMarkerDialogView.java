/*
 * Shows one deal of a tapped marker as an overlay on a coloured background: image, title,
 * business, distance, prices, expiry, remaining quantity and flavour, plus a pager when several
 * deals share the marker. The presenter calls init with the deal, its index and the list size on
 * load and on every page change. init fills each field, picks a colour scheme from the flavour and
 * sets the pager and arrow visibility. Clicks reach the presenter through the bound handlers, and
 * a touch on this layout asks the presenter to close the dialog.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Business;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.deals.map_deals.stackable.DealMarkerDialogStackableComponent;
import ca.gartetor.app.utils.TimeUtils;

import com.squareup.picasso.Picasso;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public class DealMarkerDialogView extends PresentedFrameLayout<DealMarkerDialogPresenter> {

    public static final String TAG = DealMarkerDialogView.class.getName();

    @Bind(R.id.screen_deal_preview_image)
    protected ImageView mImageView;

    @Bind(R.id.screen_deal_preview_discount)
    protected TextView mDiscount;

    @Bind(R.id.screen_deal_preview_title)
    protected TextView mTitle;

    @Bind(R.id.screen_deal_preview_distance)
    protected TextView mDistance;

    @Bind(R.id.screen_deal_preview_in_store_only_text)
    protected TextView mInStoreOnlyTextView;

    @Bind(R.id.screen_deal_preview_price_discount)
    protected TextView mDiscountPrice;

    @Bind(R.id.screen_deal_preview_expiration)
    protected TextView mExpiration;

    @Bind(R.id.screen_deal_preview_real_price)
    protected TextView mRegularPrice;

    @Bind(R.id.screen_deal_preview_business)
    protected TextView mBusiness;

    @Bind(R.id.screen_deal_preview_quantity)
    protected TextView mTotal;

    @Bind(R.id.screen_deal_preview_flavour)
    protected TextView mFlavour;

    @Bind(R.id.deal_marker_pager)
    protected LinearLayout mPager;

    @Bind(R.id.deal_marker_index)
    protected TextView mIndex;

    @Bind(R.id.previous)
    protected ImageButton mPrevious;

    @Bind(R.id.next)
    protected ImageButton mNext;

    @Bind(R.id.screen_deal_preview_line)
    protected View mLine;

    public DealMarkerDialogView(Context context) {
        super(context);

        ((DealMarkerDialogStackableComponent) DaggerService.get(context)).inject(this);

        // inflate with this as root attaches the layout here and returns this frame, so binding it
        // fills the fields of this object.
        View view = inflate(context, R.layout.view_deal_marker, this);
        ButterKnife.bind(view);

        setBackgroundColor(getResources().getColor(R.color.black_75));

        this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                removeOnLayoutChangeListener(this);
            }
        });
    }

    public void init(final Deal deal, int position, int size){
        final Business business = deal.getBusiness();
        // The image has no size until layout, and Picasso's fit needs the target's measured size.
        // The listener waits for a pass with nonzero width and height, then removes itself so the
        // image loads only once.
        ViewTreeObserver vto = mImageView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = mImageView.getHeight();
                int width = mImageView.getWidth();

                if (width > 0 && height > 0) {
                    mImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // A picture URI is used when present; otherwise the deal's picture value is
                    // loaded.
                    if (deal.getPictureUri() != null) {
                        Picasso.with(getContext())
                                .load(deal.getPictureUri())
                                .fit()
                                .centerCrop()
                                .into(mImageView);
                    } else {
                        Picasso.with(getContext())
                                .load(deal.getPicture())
                                .fit()
                                .centerCrop()
                                .into(mImageView);
                    }
                }
            }
        });
        mTitle.setText(deal.getTitle());
        mBusiness.setText(business.getName());
        // Whatever getDistance returns for the presenter's location is printed with km appended,
        // so 2.5 shows as 2.5km.
        mDistance.setText(String.format("%skm", business.getDistance(presenter.getCurrentLocation())));
        // Prices use the Canadian currency format whatever the device locale, so 4.5 shows as
        // $4.50.
        mDiscountPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getDiscountPrice()));
        mRegularPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getRegularPrice()));
        // For businesses flagged Epicerie the countdown is built from the whole deal in days or
        // hours and minutes. Other businesses get hours and minutes until the end time.
        if (deal.getBusiness().getIsEpicerie()) {
            mExpiration.setText(getResources().getString(R.string.my_deals_expires_in,
                    TimeUtils.getDifferenceInDaysOrHoursAndMinutes(new Date(), deal, getContext())));
        } else {
            mExpiration.setText(getResources().getString(R.string.my_deals_expires_in,
                    TimeUtils.getDifferenceInHoursAndMinutes(new Date(), deal.getEndTime(), getContext())));
        }
        // %% prints a literal percent sign, so a discount of 30 shows as 30%.
        mDiscount.setText(String.format("%s%%", deal.getDiscount()));
        // MessageFormat fills the offers-left string's placeholder with the deal's quantity.
        mTotal.setText(MessageFormat.format(getContext().getResources().getString(R.string.preview_offers_left), deal.getQuantity()));
        // Flavour 1 selects the yellow savoury style, and any other value falls to the pink sweet
        // style. Both branches restyle the same views, so a page change never keeps the previous
        // deal's colours.
        if (deal.getFlavour() == 1) {
            mFlavour.setText(getResources().getString(R.string.new_deal_savoury));
            int color = ContextCompat.getColor(getContext(), R.color.theme_yellow);
            mExpiration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_yellow, 0, 0, 0);
            mLine.setBackgroundColor(color);
            mTotal.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_yellow, 0, 0, 0);
            mFlavour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pizza, 0, 0, 0);
            mPager.setBackgroundColor(color);
            mPrevious.setBackgroundColor(color);
            mNext.setBackgroundColor(color);
        } else {
            mFlavour.setText(getResources().getString(R.string.new_deal_sweet));
            int color = ContextCompat.getColor(getContext(), R.color.theme_pink);
            mExpiration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_pink, 0, 0, 0);
            mLine.setBackgroundColor(color);
            mTotal.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_pink, 0, 0, 0);
            mFlavour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_taste_pink, 0, 0, 0);
            mPager.setBackgroundColor(color);
            mPrevious.setBackgroundColor(color);
            mNext.setBackgroundColor(color);
        }

        // The in-store-only notice shows when the deal can't be bought in the app or the business
        // is an Epicerie.
        if (!deal.isBuyableInApp() || business.getIsEpicerie())
            mInStoreOnlyTextView.setVisibility(VISIBLE);
        else
            mInStoreOnlyTextView.setVisibility(GONE);

        // A single deal hides the pager. Otherwise the index is shown one-based, so position 0 of
        // 3 reads 1/3.
        if(size == 1) {
            mPager.setVisibility(GONE);
        } else {
            mIndex.setText(String.format("%s/%s", position + 1, size));
            mPager.setVisibility(VISIBLE);
        }

        // At the ends the arrows become INVISIBLE rather than GONE, so the pager keeps its layout.
        // At position 2 of 3, next hides and previous shows.
        mNext.setVisibility(position + 1 == size ? INVISIBLE : VISIBLE);
        mPrevious.setVisibility(position == 0 ? INVISIBLE : VISIBLE);
    }

    @Override
    public String getViewName() {
        return "map_deals_marker";
    }

    @OnClick({R.id.previous})
    public void onPreviousButtonClick(){
        presenter.onPreviousButtonClick();
    }

    @OnClick({R.id.next})
    public void onNextButtonClick(){
        presenter.onNextButtonClick();
    }

    @OnClick({R.id.screen_deal_view_layout})
    public void onClick() {
        presenter.onGlobalClick();
    }

    @OnClick({R.id.deal_marker_pager})
    public void onMarkerClick() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed, so once a gesture starts here the rest of
        // it is not delivered. Each touch that reaches this layout asks the presenter to close the
        // dialog.
        presenter.onToucheEvent();
        return false;
    }
}
