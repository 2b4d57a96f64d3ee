/*
 * Shows one deal and its business. The constructor injects the presenter and binds the child
 * views, then init fills them from a Deal and its Business, choosing texts, colours, icons and
 * which sections show. setup can add the closing hour afterwards. The mQuantity text is the only
 * store of the chosen count: the plus and minus handlers read and rewrite it and ask the presenter
 * for the matching total, and buy and getQuantity parse the same text. The presenter also supplies
 * the current location, runs the purchase and website actions, and resets the toolbar menu.
 */
package ca.gartetor.app.presentation.deals.deal_view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Business;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.OpeningHour;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.presentation.custom.PresentedMapView;
import ca.gartetor.app.presentation.deals.deal_view.stackable.DealViewStackableComponent;
import ca.gartetor.app.presentation.util.CircleTransform;
import ca.gartetor.app.utils.TimeUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public class DealViewView extends PresentedLinearLayout<DealViewPresenter> {

    /**
     * Key strings are built from the full class name with the suffix appended directly, with no
     * separator, giving for example
     * ca.gartetor.app.presentation.deals.deal_view.DealViewViewQUANTITY_ID.
     */
    public static final String QUANTITY_ID = DealViewView.class.getName() + "QUANTITY_ID";

    public static final String DEAL_ID = DealViewView.class.getName() + "DEAL_ID";

    @Bind(R.id.screen_deal_preview_image)
    protected ImageView mImageView;

    @Bind(R.id.screen_deal_preview_title)
    protected TextView mTitle;

    @Bind(R.id.screen_deal_preview_discount)
    protected TextView mDiscount;

    @Bind(R.id.screen_deal_preview_price_discount)
    protected TextView mDiscountPrice;

    @Bind(R.id.screen_deal_preview_real_price)
    protected TextView mRegularPrice;

    @Bind(R.id.screen_deal_view_quantity)
    protected TextView mQuantity;

    @Bind(R.id.screen_deal_preview_business)
    protected TextView mBusiness;

    @Bind(R.id.screen_deal_preview_distance)
    protected TextView mDistance;

    @Bind(R.id.screen_deal_preview_description)
    protected TextView mDescription;

    @Bind(R.id.screen_deal_preview_quantity)
    protected TextView mTotal;

    @Bind(R.id.screen_deal_preview_expiration)
    protected TextView mExpiration;

    @Bind(R.id.screen_deal_view_total_price)
    protected TextView mTotalPrice;

    @Bind(R.id.screen_deal_preview_flavour)
    protected TextView mFlavour;

    @Bind(R.id.screen_deal_preview_line)
    protected View mLine;

    @Bind(R.id.screen_deal_preview_in_store_only_text)
    protected TextView mInStoreOnlyTextView;

    @Bind(R.id.screen_deal_view_business_logo)
    protected ImageView mBusinessLogo;

    @Bind(R.id.screen_deal_view_business_name)
    protected TextView mBusinessName;

    @Bind(R.id.screen_deal_view_business_close_hour)
    protected TextView mBusinessCloseHour;

    @Bind(R.id.screen_deal_view_business_address)
    protected TextView mBusinessAddress;

    @Bind(R.id.screen_deal_view_business_phone)
    protected TextView mBusinessPhone;

    @Bind(R.id.screen_deal_view_buy)
    protected Button mBuyButton;

    @Bind(R.id.screen_deal_view_business_distance)
    protected TextView mBusinessDistance;

    @Bind(R.id.screen_deal_view_business_website)
    protected TextView mBusinessWebsite;

    @Bind(R.id.screen_deal_view_map)
    protected PresentedMapView mapView;

    @Bind(R.id.screen_deal_view_toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.screen_deal_view_store_only)
    protected LinearLayout mStoreOnlyView;

    @Bind(R.id.screen_deal_view_quantity_layout)
    protected LinearLayout mQuantityLayout;

    @Bind(R.id.screen_deal_view_map_layout)
    protected RelativeLayout mMapLayout;

    @Bind(R.id.screen_deal_scroll_view)
    protected ScrollView mScrollView;

    public DealViewView(Context context) {
        super(context);
        ((DealViewStackableComponent) DaggerService.get(context)).inject(this);
        // Inflating with this as root attaches the layout and returns this, so the bind below
        // targets this view; bind needs the inflated children, so it cannot move above this line.
        // The injection just before it sets presenter through the component carried by context,
        // which must be a DealViewStackableComponent or the cast fails.
        View view = View.inflate(context, R.layout.screen_deal_view, this);
        ButterKnife.bind(view);
    }

    /**
     * deal and its business must be non-null, since both are dereferenced at once; fromMap only
     * decides whether the map section is shown.
     */
    public void init(final Deal deal, boolean fromMap) {
        final Business business = deal.getBusiness();

        // Picasso's fit() needs the target's measured size, so the image load waits for a layout
        // pass in which the ImageView is wider and taller than zero; a pass at zero size does
        // nothing and a later one tries again. The picture URI is used when present, and
        // getPicture() otherwise.
        ViewTreeObserver vto = mImageView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mImageView.getWidth() > 0 && mImageView.getHeight() > 0) {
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
        // Appends km to the string form of the distance from the current location, so 2.5 shows as
        // 2.5km; the business section copies the same text.
        mDistance.setText(String.format("%skm", business.getDistance(presenter.getCurrentLocation())));
        mBusinessDistance.setText(mDistance.getText());
        // Canadian currency format, so a price of 12.5 shows as $12.50.
        mDiscountPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getDiscountPrice()));
        mRegularPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getRegularPrice()));

        String expirationString;
        // Epicerie businesses count down against the whole deal in days or hours and minutes and
        // show a stock label with no count. Other businesses count down to getEndTime in hours and
        // minutes and pass deal.getQuantity() through MessageFormat into the offers-left string.
        if (business.getIsEpicerie()) {
            expirationString = TimeUtils.getDifferenceInDaysOrHoursAndMinutes(new Date(), deal, getContext());
            mExpiration.setText(getResources().getString(R.string.my_deals_expires_in,
                expirationString));
            mTotal.setText(getResources().getString(R.string.preview_offers_stock));
        } else {
            expirationString = TimeUtils.getDifferenceInHoursAndMinutes(new Date(), deal.getEndTime(), getContext());
            mExpiration.setText(getResources().getString(R.string.my_deals_expires_in,
                expirationString));
            mTotal.setText(MessageFormat.format(getContext().getResources().getString(R.string.preview_offers_left), deal.getQuantity()));
        }
        // %% emits a literal percent sign, so a discount of 30 shows as 30%.
        mDiscount.setText(String.format("%s%%", deal.getDiscount()));

        // The website link is only hidden here and never shown again by this code; a null or empty
        // website both count as absent.
        if (business.getWebsite() == null || business.getWebsite().isEmpty()) {
            mBusinessWebsite.setVisibility(GONE);
        }

        // A flavour of 1 picks the savoury label with the yellow line and icons; every other value
        // falls through to the sweet label and the pink set.
        if (deal.getFlavour() == 1) {
            mFlavour.setText(getResources().getString(R.string.new_deal_savoury));
            mLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_yellow));
            mExpiration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_yellow, 0, 0, 0);
            mTotal.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_yellow, 0, 0, 0);
            mFlavour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pizza, 0, 0, 0);
        } else {
            mFlavour.setText(getResources().getString(R.string.new_deal_sweet));
            mLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_pink));
            mExpiration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_pink, 0, 0, 0);
            mTotal.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_pink, 0, 0, 0);
            mFlavour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_taste_pink, 0, 0, 0);
        }
        mDescription.setText(deal.getDescription());
        // The total starts at a single item's discounted price; the plus and minus handlers later
        // replace it with presenter.getTotalPrice(count).
        mTotalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getDiscountPrice()));

        // BUSINESS INFORMATION
        // Logo
        String logoUrl = business.getLogoUrl();
        // A non-empty logo URL is loaded and cropped to a circle; otherwise the logo view is
        // hidden.
        if (logoUrl != null && !logoUrl.isEmpty()) {
            Picasso.with(getContext())
                .load(business.getLogoUrl())
                .transform(new CircleTransform())
                .fit()
                .centerCrop()
                .into(mBusinessLogo);
        } else {
            mBusinessLogo.setVisibility(GONE);
        }
        // Name
        mBusinessName.setText(business.getName());
        // Address
        mBusinessAddress.setText(business.getAddress());
        // Phone Number
        String phoneNumber = business.getPhoneNumber();
        // A null or empty phone number hides the phone view instead of showing a blank line.
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            mBusinessPhone.setVisibility(GONE);
        } else {
            mBusinessPhone.setText(business.getPhoneNumber());
        }

        // Deals that cannot be bought in the app, and every deal of an epicerie business, swap the
        // quantity picker and buy button for the in-store-only views.
        if (!deal.isBuyableInApp() || business.getIsEpicerie()) {
            mQuantityLayout.setVisibility(GONE);
            mInStoreOnlyTextView.setVisibility(VISIBLE);
            mBuyButton.setVisibility(GONE);
            mStoreOnlyView.setVisibility(VISIBLE);
        }

        // MAP
        if (fromMap) {
            // When the screen was opened from a map, the whole map section is hidden. Otherwise
            // the map loads asynchronously, and its callback places a marker on the business
            // location and moves the camera there at zoom level 17 without animation.
            mMapLayout.setVisibility(GONE);
        } else {
            mapView.getMap(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    mapView.invalidate();
                    LatLng latLng = new LatLng(business.getLocation().getLatitude(),
                        business.getLocation().getLongitude());
                    MarkerOptions marker = new MarkerOptions().position(latLng);
                    googleMap.addMarker(marker);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                }
            });
        }
    }

    protected void setup(OpeningHour closingHour) {
        // A null closingHour leaves the close-hour text unchanged. Otherwise the text becomes the
        // opening-until label, a space, and the close hour converted to a Date and formatted for
        // the context.
        if (closingHour != null) {

            String closingTime = TimeUtils.getTimeString(getContext(),
                TimeUtils.getDateFromOpeningHour(closingHour.getCloseHour()));
            mBusinessCloseHour.setText(String.format("%s %s", getResources().getString(R.string.view_deal_opening_until), closingTime));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs on every attach, so the toolbar menu is reset each time the view returns to a
        // window.
        presenter.resetMenu(mToolbar);
    }

    /**
     * Decrements the count parsed from mQuantity but never below 1: a count of 2 becomes 1 and the
     * total is recomputed, while at 1 nothing changes. The text must parse as an int, or parseInt
     * throws NumberFormatException.
     */
    @OnClick(R.id.screen_deal_view_minus_button)
    public void onMinusCLick() {
        int count = Integer.parseInt(mQuantity.getText().toString());
        if (count > 1) {
            count--;
            mQuantity.setText(String.valueOf(count));
            mTotalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(presenter.getTotalPrice(count)));
        }
    }

    /**
     * Each click adds one and reprices, with no upper bound checked here; a count of 3 becomes 4
     * and the total shows presenter.getTotalPrice(4).
     */
    @OnClick(R.id.screen_deal_view_plus_button)
    public void onPlusCLick() {
        int countBasket = Integer.parseInt(mQuantity.getText().toString());
        countBasket++;
        mQuantity.setText(String.valueOf(countBasket));
        mTotalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(presenter.getTotalPrice(countBasket)));
    }

    @Override
    public String getViewName() {
        return "deal_view";
    }

    @OnClick(R.id.screen_deal_view_buy)
    protected void onBuyClick() {
        // Buys the count currently shown in mQuantity, which reflects the last plus or minus
        // click.
        presenter.buy(Integer.parseInt(mQuantity.getText().toString()));
    }

    @OnClick(R.id.screen_deal_view_business_website)
    protected void onWebsiteClick() {
        presenter.goToWebsite();
    }

    /**
     * Uses the same parse as the click handlers, so the same integer requirement on the mQuantity
     * text applies.
     */
    public int getQuantity() {
        return Integer.parseInt(mQuantity.getText().toString());
    }
}
