/*
 * Resolves each view of a deal row by resource id from the source and stores it in the matching
 * field of a ListTabDealView, casting every view except the divider line to the field's widget
 * type. unbind clears those same fields. ListTabDealView triggers bind only after inflating its
 * row layout, because the lookups search the hierarchy that the source already holds.
 */
package ca.gartetor.app.presentation.deals.list_deals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class ListTabDealView$$ViewBinder<T extends ListTabDealView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        // findRequiredView fails instead of returning null when the id is missing, so every field
        // is set once bind returns and setup can use them without null checks.
        view = finder.findRequiredView(source, R.id.right_swipe_view, "field 'mSwipeView'");
        target.mSwipeView = (TextView) finder.castView(view, R.id.right_swipe_view, "field 'mSwipeView'");
        view = finder.findRequiredView(source, R.id.screen_deal_preview_info_layout, "field 'mInfoLayout'");
        target.mInfoLayout = (LinearLayout) finder.castView(view, R.id.screen_deal_preview_info_layout, "field 'mInfoLayout'");
        view = finder.findRequiredView(source, R.id.screen_deal_preview_image, "field 'mImageView'");
        target.mImageView = (ImageView) finder.castView(view, R.id.screen_deal_preview_image, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.screen_deal_preview_discount, "field 'mDiscount'");
        target.mDiscount = (TextView) finder.castView(view, R.id.screen_deal_preview_discount, "field 'mDiscount'");
        view = finder.findRequiredView(source, R.id.screen_deal_preview_title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.screen_deal_preview_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.screen_deal_preview_price_discount, "field 'mDiscountPrice'");
        target.mDiscountPrice = (TextView) finder.castView(view, R.id.screen_deal_preview_price_discount, "field 'mDiscountPrice'");
        view = finder.findRequiredView(source, R.id.screen_deal_preview_real_price, "field 'mRegularPrice'");
        target.mRegularPrice = (TextView) finder.castView(view, R.id.screen_deal_preview_real_price, "field 'mRegularPrice'");
        view = finder.findRequiredView(source, R.id.screen_deal_preview_in_store_only_text, "field 'mInStoreOnlyTextView'");
        target.mInStoreOnlyTextView = (TextView) finder.castView(view, R.id.screen_deal_preview_in_store_only_text, "field 'mInStoreOnlyTextView'");
        // The divider is declared as a plain View, so no cast is needed; the row only changes its
        // background colour.
        view = finder.findRequiredView(source, R.id.screen_deal_preview_line, "field 'mLine'");
        target.mLine = view;
        view = finder.findRequiredView(source, R.id.screen_deal_preview_business, "field 'mBusinessName'");
        target.mBusinessName = (TextView) finder.castView(view, R.id.screen_deal_preview_business, "field 'mBusinessName'");
        view = finder.findRequiredView(source, R.id.screen_deal_preview_distance, "field 'mBusinessDistance'");
        target.mBusinessDistance = (TextView) finder.castView(view, R.id.screen_deal_preview_distance, "field 'mBusinessDistance'");
        view = finder.findRequiredView(source, R.id.screen_deal_preview_quantity, "field 'mTotal'");
        target.mTotal = (TextView) finder.castView(view, R.id.screen_deal_preview_quantity, "field 'mTotal'");
        view = finder.findRequiredView(source, R.id.screen_deal_preview_expiration, "field 'mExpiration'");
        target.mExpiration = (TextView) finder.castView(view, R.id.screen_deal_preview_expiration, "field 'mExpiration'");
        view = finder.findRequiredView(source, R.id.screen_deal_preview_flavour, "field 'mFlavour'");
        target.mFlavour = (TextView) finder.castView(view, R.id.screen_deal_preview_flavour, "field 'mFlavour'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeView = null;
        target.mInfoLayout = null;
        target.mImageView = null;
        target.mDiscount = null;
        target.mTitle = null;
        target.mDiscountPrice = null;
        target.mRegularPrice = null;
        target.mInStoreOnlyTextView = null;
        target.mLine = null;
        target.mBusinessName = null;
        target.mBusinessDistance = null;
        target.mTotal = null;
        target.mExpiration = null;
        target.mFlavour = null;
    }
}
