/*
 * Connects a DealPreviewView's view fields to the views found under a source by id, and wires the
 * publish button to the view's onPublish handler. bind looks up each required view through the
 * Finder, casts it to the field's type and assigns it, then attaches a click listener to the
 * publish button. unbind sets all sixteen fields that bind assigned back to null. The quoted
 * description passed with each lookup names the field or method that the view is meant for.
 */
package ca.gartetor.app.presentation.deals.deal_preview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class DealPreviewView$$ViewBinder<T extends ca.gartetor.app.presentation.deals.deal_preview.DealPreviewView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only holds the latest found view until that view is cast and
    // stored in its field.
    View view;
    // The quoted text identifies the field in the lookup's error reporting when no view with this
    // id exists under the source.
    view = finder.findRequiredView(source, R.id.screen_preview_toolbar, "field 'mToolbar'");
    // castView returns the view as the type of the field it is assigned to, here a Toolbar.
    target.mToolbar = finder.castView(view, R.id.screen_preview_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.screen_deal_preview_image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_discount, "field 'mDiscount'");
    target.mDiscount = finder.castView(view, R.id.screen_deal_preview_discount, "field 'mDiscount'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.screen_deal_preview_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_price_discount, "field 'mPriceDiscount'");
    target.mPriceDiscount = finder.castView(view, R.id.screen_deal_preview_price_discount, "field 'mPriceDiscount'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_business, "field 'mBusiness'");
    target.mBusiness = finder.castView(view, R.id.screen_deal_preview_business, "field 'mBusiness'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_real_price, "field 'mRealPrice'");
    target.mRealPrice = finder.castView(view, R.id.screen_deal_preview_real_price, "field 'mRealPrice'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_expiration, "field 'mExpiration'");
    target.mExpiration = finder.castView(view, R.id.screen_deal_preview_expiration, "field 'mExpiration'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_quantity, "field 'mQuantity'");
    target.mQuantity = finder.castView(view, R.id.screen_deal_preview_quantity, "field 'mQuantity'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_flavour, "field 'mFlavour'");
    target.mFlavour = finder.castView(view, R.id.screen_deal_preview_flavour, "field 'mFlavour'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.screen_deal_preview_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_line, "field 'mLine'");
    // mLine is declared as a plain View, so the found view is stored without a cast.
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.screen_deal_preview_in_store_only_text, "field 'mInStoreOnlyTextView'");
    target.mInStoreOnlyTextView = finder.castView(view, R.id.screen_deal_preview_in_store_only_text, "field 'mInStoreOnlyTextView'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_linear_layout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.screen_deal_preview_linear_layout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.screen_deal_preview_title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.screen_deal_preview_price_layout, "field 'mPriceLayout'");
    target.mPriceLayout = finder.castView(view, R.id.screen_deal_preview_price_layout, "field 'mPriceLayout'");
    // The publish button is looked up only to attach a listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.screen_deal_preview_publish, "method 'onPublish'");
    // The debouncing listener filters out repeated clicks that arrive in quick succession, so one
    // double tap does not call onPublish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Forwards the click to the view's handler and ignores which view was clicked.
        target.onPublish();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping these references means the target no longer keeps any of the bound child views
    // reachable through its fields.
    target.mToolbar = null;
    target.mImageView = null;
    target.mDiscount = null;
    target.mTitle = null;
    target.mPriceDiscount = null;
    target.mBusiness = null;
    target.mRealPrice = null;
    target.mExpiration = null;
    target.mQuantity = null;
    target.mFlavour = null;
    target.mDescription = null;
    target.mLine = null;
    target.mInStoreOnlyTextView = null;
    target.mLinearLayout = null;
    target.mTitleLayout = null;
    target.mPriceLayout = null;
  }
}
