package ca.gartetor.app.presentation.orders.vouchers;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Business;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.OpeningHour;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.custom.PresentedMapView;
import ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackableComponent;
import ca.gartetor.app.presentation.util.CircleTransform;
import ca.gartetor.app.utils.TimeUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Displays one purchased voucher. init fills the deal, price and business details, then picks one
 * of three states from the order: redeemed, expired once the deal's end time has passed, or
 * pending. The pending state shows the business on a map and runs a once-a-second countdown to the
 * order's redeem-by time, held in mCountDownTimer, with its order kept in mPendingOrder. Detaching
 * from the window cancels the timer and reattaching restarts it for a still-pending order, while
 * orderConfirmed clears both so a redeemed voucher does not resume counting. Redeem clicks and
 * toolbar setup are delegated to the injected presenter.
 */
public class VoucherViewView extends PresentedFrameLayout<VoucherViewPresenter> {

  @Bind(R.id.screen_voucher_details_toolbar) protected Toolbar mToolbar;
  @Bind(R.id.screen_voucher_details_counter) protected TextView mCounter;
  @Bind(R.id.screen_voucher_details_title) protected TextView mTitle;
  @Bind(R.id.screen_voucher_details_name) protected TextView mName;
  @Bind(R.id.screen_voucher_details_quantity) protected TextView mQuantity;
  @Bind(R.id.screen_voucher_details_price) protected TextView mPrice;
  @Bind(R.id.screen_voucher_image) protected ImageView mImageView;
  @Bind(R.id.screen_voucher_status) protected TextView mStatus;
  @Bind(R.id.screen_voucher_details_transacted_at) protected TextView mTransactedAt;
  @Bind(R.id.screen_deal_view_business_logo) protected ImageView mBusinessLogo;
  @Bind(R.id.screen_deal_view_business_name) protected TextView mBusinessName;
  @Bind(R.id.screen_deal_view_business_close_hour) protected TextView mBusinessCloseHour;
  @Bind(R.id.screen_deal_view_business_distance) protected TextView mBusinessDistance;
  @Bind(R.id.screen_deal_view_business_phone) protected TextView mBusinessPhone;
  @Bind(R.id.screen_deal_view_business_address) protected TextView mBusinessAddress;
  @Bind(R.id.screen_deal_view_business_website) protected TextView mBusinessWebsite;
  @Bind(R.id.screen_voucher_details_redeem_code_layout) protected LinearLayout mRedeemCodeLayout;
  @Bind(R.id.screen_voucher_details_redeem_code) protected TextView mRedeemCode;
  @Bind(R.id.screen_voucher_details_redeem_date) protected TextView mRedeemDate;
  @Bind(R.id.screen_voucher_map) protected PresentedMapView mapView;
  @Bind(R.id.screen_voucher_map_layout) protected RelativeLayout mapLayout;
  @Bind(R.id.screen_voucher_detail_redeem) protected Button mRedeemBtn;

  /**
   * Non-null while a countdown has been started and not cancelled; cancelCounter sets it back to
   * null, which onAttachedToWindow uses to decide whether to start a new one.
   */
  private CountDownTimer mCountDownTimer;
  /**
   * The order still awaiting redemption, kept so a countdown can be rebuilt after the view is
   * detached and reattached; null once the order is confirmed, or if it never was pending.
   */
  private Order mPendingOrder;

  public VoucherViewView(Context context) {
    super(context);

    ((VoucherViewStackableComponent) DaggerService.get(context)).inject(this);
    // Inflating with this as root attaches the layout to this frame, so the returned view is this
    // frame and ButterKnife binds the fields of this instance.
    View view = inflate(context, R.layout.screen_voucher_details, this);

    ButterKnife.bind(view);
  }

  public void init(final Deal deal, Order order) {

    Business business = order.getBusiness();

    ViewTreeObserver vto = mImageView.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Layout passes can report a zero size before the image view is measured; loading only
        // once both sides are positive gives fit() real dimensions to scale the picture to.
        if (mImageView.getWidth() > 0 && mImageView.getHeight() > 0) {
          // A picture URI takes precedence; the other picture source is used only when the URI is
          // null.
          if (deal.getPictureUri() != null) {
            Picasso.with(getContext()).load(deal.getPictureUri()).fit().centerCrop().into(mImageView);
          } else {
            Picasso.with(getContext()).load(deal.getPicture()).fit().centerCrop().into(mImageView);
          }
        }
      }
    });

    mName.setText(deal.getTitle());
    mQuantity.setText(String.format("x %s", order.getQuantity()));
    // The price is rounded up to cents: 12.341 becomes 12.35 and shows as "$12.35", and 9.5 is
    // padded to "$9.50".
    mPrice.setText(String.format("$%s", BigDecimal.valueOf(order.getPrice().doubleValue()).setScale(2, RoundingMode.CEILING).toString()));

    // Distance is measured from the location the presenter read when it was built, and is shown as
    // the returned value followed by "km".
    mBusinessDistance.setText(String.format("%skm", business.getDistance(presenter.getCurrentLocation())));

    String logoUrl = business.getLogoUrl();
    // A null or empty logo URL hides the logo view entirely instead of leaving an empty image in
    // the layout.
    if (logoUrl != null && !logoUrl.isEmpty()) {
      Picasso.with(this.getContext())
              .load(logoUrl)
              .transform(new CircleTransform())
              .fit()
              .centerCrop()
              .into(mBusinessLogo);
    } else {
      mBusinessLogo.setVisibility(GONE);
    }

    mBusinessName.setText(business.getName());
    mBusinessAddress.setText(business.getAddress());
    mBusinessPhone.setText(business.getPhoneNumber());

    mTransactedAt.setText(
            TimeUtils.getDateTimeNumberString(
                    this.getContext(),
                    order.getCreatedAt())
    );

    // Order matters here: a redeemed order shows as confirmed even after the deal's end time has
    // passed, and only an unredeemed order is tested for expiry. For example, a deal that ended
    // yesterday but has redeemedAt set still shows its redemption date.
    if (order.getRedeemedAt() != null) {
      orderConfirmed(order);
    } else if (deal.getEndTime().getTime() < System.currentTimeMillis()) {
      orderExpired(order);
    } else {
      orderPending(order, business);
    }
  }

  protected void setup(OpeningHour closingHour) {
    // The business's close hour is turned into a date, formatted as a time for this context, and
    // prefixed by the view_deal_opening_until string with a space between them.
    String closingTime = TimeUtils.getTimeString(
            this.getContext(),
            TimeUtils.getDateFromOpeningHour(closingHour.getCloseHour())
    );

    mBusinessCloseHour.setText(String.format("%s %s",
            getResources().getString(R.string.view_deal_opening_until),
            closingTime
    ));
  }

  protected void orderPending(Order order, final Business business) {
    mRedeemCodeLayout.setVisibility(GONE);

    mapView.getMap(new OnMapReadyCallback() {
      @Override
      public void onMapReady(GoogleMap map) {
        LatLng businessLocation = new LatLng(business.getLocation().getLatitude(), business.getLocation().getLongitude());
        map.addMarker(new MarkerOptions().position(businessLocation));
        // The camera is centred on the business marker at zoom level 15.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(businessLocation, 15));
      }
    });

    mPendingOrder = order;
    startCounter(order);
  }

  private void startCounter(Order order) {
    final String counterText = getResources().getString(R.string.screen_voucher_details_redeem_counter);

    // Remaining time is redeem-by minus now, in milliseconds; if that is zero or negative, no
    // timer starts and the counter keeps whatever the layout shows.
    long time = order.getRedeemedBy().getTime() - System.currentTimeMillis();

    if (time > 0) {
      // The timer ticks every 1000 ms, and each tick rewrites the counter text with the remaining
      // time in human-readable form.
      mCountDownTimer = new CountDownTimer(time, 1000) {
        private boolean alert = false;

        public void onTick(long millisUntilFinished) {
          VoucherViewView.this.mCounter.setText(
                  String.format("%s %s",
                          counterText,
                          TimeUtils.getHumanTimeFormatFromMilliseconds(millisUntilFinished)
                  )
          );
          // 3600000 ms is one hour, so the background turns orange once less than an hour remains;
          // the alert flag keeps that from being reapplied on each later tick.
          if (millisUntilFinished < 3600000 && !alert) {
            alert = true;
            VoucherViewView.this.mCounter.setBackgroundColor(getResources().getColor(R.color.theme_base_orange));
          }
        }

        public void onFinish() {
          // On finish the counter is hidden; if the view is reattached later, startCounter finds
          // no time left and starts nothing.
          VoucherViewView.this.mCounter.setVisibility(GONE);
        }
      }.start();
    }
  }

  protected void orderConfirmed(Order order) {
    // Clearing the pending order and stopping the timer first means a redeemed voucher is not
    // counted down again on reattach.
    mPendingOrder = null;
    cancelCounter();
    mRedeemDate.setText(
      getResources().getString(R.string.screen_voucher_details_redeem_on,
              TimeUtils.getDateTimeNumberString(getContext(), order.getRedeemedAt())
      )
    );

    // The counter, redeem button and map are hidden and the redeem code area is shown, replacing
    // whatever the pending state displayed.
    mCounter.setVisibility(GONE);
    mRedeemBtn.setVisibility(GONE);
    mapLayout.setVisibility(GONE);

    mTitle.setVisibility(VISIBLE);
    mTitle.setText(getResources().getText(R.string.screen_voucher_details_confirmed_title));

    mRedeemCodeLayout.setVisibility(VISIBLE);
    mRedeemCode.setText(order.getTransactionCode());
  }

  protected void orderExpired(Order order) {
    mCounter.setVisibility(GONE);
    mRedeemBtn.setVisibility(GONE);
    mapLayout.setVisibility(GONE);

    mTitle.setVisibility(VISIBLE);
    // Unlike the confirmed state, the redemption date is hidden, since init reaches this state
    // only for an order with no redeemedAt; the transaction code is still shown.
    mRedeemDate.setVisibility(GONE);
    mTitle.setText(getResources().getText(R.string.screen_voucher_details_expired_title));

    mRedeemCodeLayout.setVisibility(VISIBLE);
    mRedeemCode.setText(order.getTransactionCode());
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.resetMenu(mToolbar);
    // Restarts the countdown only for a pending order whose timer was cancelled on detach; the
    // null check keeps a second timer from running alongside an existing one.
    if (mPendingOrder != null && mCountDownTimer == null) {
      startCounter(mPendingOrder);
    }
  }

  @Override protected void onDetachedFromWindow() {
    // Cancelling before the view leaves the window stops ticks from updating a detached view.
    cancelCounter();
    super.onDetachedFromWindow();
  }

  private void cancelCounter() {
    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
      mCountDownTimer = null;
    }
  }

  @Override
  public String getViewName() {
    return "voucher_view";
  }

  @OnClick(R.id.screen_voucher_detail_redeem)
  protected void onRedeemClick() {
    presenter.redeem();
  }
}
