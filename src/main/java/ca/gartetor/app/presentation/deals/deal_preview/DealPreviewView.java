/*
 * Shows a deal as it will look once published. The constructor injects dependencies, inflates the
 * layout, binds the child views and, after the first layout, raises the title block's height to
 * match the price block. fill copies a Deal's title, description, prices in Canadian currency,
 * remaining time and quantity into those views, and picks pink or yellow styling from the deal's
 * flavour. The deal picture is loaded with Picasso only once the image view has a non-zero size.
 * When the view is attached to a window the presenter resets the toolbar menu, and tapping publish
 * calls the presenter's onPublishDeal.
 */
package ca.gartetor.app.presentation.deals.deal_preview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.presentation.deals.deal_preview.stackable.DealPreviewStackableComponent;
import ca.gartetor.app.utils.TimeUtils;

import com.squareup.picasso.Picasso;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public class DealPreviewView extends PresentedLinearLayout<DealPreviewPresenter> {
    public static final String TAG = DealPreviewView.class.getName();
    @Bind(R.id.screen_preview_toolbar)
    protected Toolbar mToolbar;
    @Bind(R.id.screen_deal_preview_image)
    protected ImageView mImageView;
    @Bind(R.id.screen_deal_preview_discount)
    protected TextView mDiscount;
    @Bind(R.id.screen_deal_preview_title)
    protected TextView mTitle;
    @Bind(R.id.screen_deal_preview_price_discount)
    protected TextView mPriceDiscount;
    @Bind(R.id.screen_deal_preview_business)
    protected TextView mBusiness;
    @Bind(R.id.screen_deal_preview_real_price)
    protected TextView mRealPrice;
    @Bind(R.id.screen_deal_preview_expiration)
    protected TextView mExpiration;
    @Bind(R.id.screen_deal_preview_quantity)
    protected TextView mQuantity;
    @Bind(R.id.screen_deal_preview_flavour)
    protected TextView mFlavour;
    @Bind(R.id.screen_deal_preview_description)
    protected TextView mDescription;
    /**
     * Coloured divider whose background follows the deal's flavour in fill.
     */
    @Bind(R.id.screen_deal_preview_line)
    protected View mLine;
    /**
     * fill can only make this visible; it never hides it again.
     */
    @Bind(R.id.screen_deal_preview_in_store_only_text)
    protected TextView mInStoreOnlyTextView;
    @Bind(R.id.screen_deal_preview_linear_layout)
    protected LinearLayout mLinearLayout;
    /**
     * Its height may be raised to match mPriceLayout after the first layout pass.
     */
    @Bind(R.id.screen_deal_preview_title_layout)
    protected LinearLayout mTitleLayout;
    @Bind(R.id.screen_deal_preview_price_layout)
    protected LinearLayout mPriceLayout;

    public DealPreviewView(Context context) {
        super(context);
        ((DealPreviewStackableComponent) DaggerService.get(context)).inject(this);

        // Passing this as the root attaches the layout's views directly inside this LinearLayout,
        // so the returned view is this view.
        View view = inflate(context, R.layout.screen_deal_preview, this);
        // Fills the @Bind fields and the publish click handler; it must run before mLinearLayout
        // is used on the next lines, or those fields would still be null.
        ButterKnife.bind(view);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing the listener on its first call means the height adjustment only runs on
                // the first layout change.
                mLinearLayout.removeOnLayoutChangeListener(this);

                // Adapt the title layout height based on the price layout
                if (mPriceLayout.getHeight() > mTitleLayout.getHeight()) {
                    // Example: a price block 120px tall and a title block 80px tall set the title
                    // block to 120px; a taller title block is left as it is and is never shrunk.
                    mTitleLayout.getLayoutParams().height = mPriceLayout.getHeight();
                    // Changing the LayoutParams height alone does not re-measure the view, so a
                    // new layout pass is requested.
                    mTitleLayout.requestLayout();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter rebuilds the toolbar menu each time the view is attached.
        presenter.resetMenu(mToolbar);
    }

    @OnClick(R.id.screen_deal_preview_publish)
    public void onPublish() {
        presenter.onPublishDeal();
    }

    @Override
    public String getViewName() {
        return "deal_preview";
    }

    /**
     * deal and deal.getBusiness() must be non-null; each call overwrites the texts, colours and
     * icons set by an earlier call.
     */
    public void fill(Deal deal) {
        mTitle.setText(deal.getTitle());
        mDescription.setText(deal.getDescription());
        // Formats with Canadian currency rules regardless of the device locale, so 12.5 becomes
        // $12.50.
        mPriceDiscount.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getDiscountPrice()));
        // %% adds a literal percent sign, so a discount of 25 is shown as 25%.
        mDiscount.setText(String.format("%s%%", deal.getDiscount()));
        mRealPrice.setText(NumberFormat.getCurrencyInstance(Locale.CANADA).format(deal.getRegularPrice()));
        mBusiness.setText(deal.getBusiness().getName());
        // TimeUtils computes the time left between now and the deal's expiry, and the result is
        // inserted into the preview_expiration string.
        mExpiration.setText(getResources().getString(R.string.preview_expiration, TimeUtils.getDifferenceInDaysOrHoursAndMinutes(new Date(), deal, getContext())));
        // Businesses flagged by getIsEpicerie show a fixed stock message instead of a count of
        // offers left.
        if (deal.getBusiness().getIsEpicerie()) {
            mQuantity.setText(getResources().getString(R.string.preview_offers_stock));
        } else {
            // MessageFormat substitutes the deal's quantity into the offers-left pattern.
            mQuantity.setText(MessageFormat.format(getContext().getResources().getString(R.string.preview_offers_left), deal.getQuantity()));
        }

        // Flavour 0 gets the sweet text with pink accents; any other value gets the savoury text
        // with yellow accents.
        if (deal.getFlavour() == 0) {
            mFlavour.setText(getResources().getString(R.string.new_deal_sweet));
            mLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_pink));
            mExpiration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_pink, 0, 0, 0);
            mQuantity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_pink, 0, 0, 0);
            mFlavour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_taste_pink, 0, 0, 0);
        } else {
            mFlavour.setText(getResources().getString(R.string.new_deal_savoury));
            mLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_yellow));
            mExpiration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_yellow, 0, 0, 0);
            mQuantity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_yellow, 0, 0, 0);
            // The savoury branch uses the pizza icon instead of a yellow taste icon.
            mFlavour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pizza, 0, 0, 0);
        }

        if (!deal.isBuyableInApp()) {
            mInStoreOnlyTextView.setVisibility(VISIBLE);
        }

        // Only get deal picture once we know its final size
        ViewTreeObserver vto = mImageView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes that run before the image view has been measured are skipped; a
                // later pass with a real size triggers the load, because fit() needs the target's
                // size.
                if (mImageView.getWidth() > 0 && mImageView.getHeight() > 0) {
                    // A picture URI takes precedence; getPicture is used only when no URI is set.
                    if (deal.getPictureUri() != null) {
                        Picasso.with(getContext()).load(deal.getPictureUri())
                                .fit().centerCrop().into(mImageView);
                    } else {
                        Picasso.with(getContext()).load(deal.getPicture())
                                .fit().centerCrop().into(mImageView);
                    }
                }
            }
        });
    }
}
