/*
 * Builds a deal preview panel by inflating the deal marker layout, adding it as this view's child,
 * and then binding the preview image and the nine text fields found in that layout.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class MarkerView extends RelativeLayout{

    @Bind(R.id.screen_deal_preview_image)
    protected ImageView mImageView;

    @Bind(R.id.screen_deal_preview_discount)
    protected TextView mDiscount;

    @Bind(R.id.screen_deal_preview_title)
    protected TextView mTitle;

    @Bind(R.id.screen_deal_preview_distance)
    protected TextView mDistance;

    @Bind(R.id.screen_deal_preview_price_discount)
    protected TextView mDiscountPrice;

    @Bind(R.id.screen_deal_preview_real_price)
    protected TextView mRegularPrice;

    @Bind(R.id.screen_deal_preview_business)
    protected TextView mBusiness;

    @Bind(R.id.screen_deal_preview_quantity)
    protected TextView mTotal;

    @Bind(R.id.screen_deal_preview_expiration)
    protected TextView mDate;

    @Bind(R.id.screen_deal_preview_flavour)
    protected TextView mFlavour;

    /**
     * Holds the root of the inflated layout, which is the child added in the constructor.
     */
    private View mView;

    public MarkerView(Context context) {
        super(context);

        // Inflating with a null root leaves the layout unattached, so addView has to place it
        // inside this view before binding; binding against this then finds the ids inside the
        // added child.
        mView = View.inflate(context, R.layout.view_deal_marker, null);
        addView(mView);

        ButterKnife.bind(this);
    }

}
