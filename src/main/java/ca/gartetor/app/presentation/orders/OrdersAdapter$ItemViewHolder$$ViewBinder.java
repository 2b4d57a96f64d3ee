/*
 * Fills the eleven view fields of an OrdersAdapter.ItemViewHolder from an order cell.
 * ButterKnife.bind in the holder's constructor passes the cell's root view as source. bind looks
 * each id up there and casts it to the field's type, and unbind sets all eleven fields to null.
 */
package ca.gartetor.app.presentation.orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class OrdersAdapter$ItemViewHolder$$ViewBinder<T extends OrdersAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id or a wrong view type throws during bind, with the
    // quoted field name in the message. The cell layout must therefore hold all eleven ids.
    view = finder.findRequiredView(source, R.id.view_order_cell_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.view_order_cell_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.view_order_cell_code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.view_order_cell_code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.view_order_cell_deal_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_order_cell_deal_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.view_order_cell_business_name, "field 'mBusinessName'");
    target.mBusinessName = finder.castView(view, R.id.view_order_cell_business_name, "field 'mBusinessName'");
    view = finder.findRequiredView(source, R.id.view_order_cell_item_text, "field 'mItemText'");
    target.mItemText = finder.castView(view, R.id.view_order_cell_item_text, "field 'mItemText'");
    // Binds the three state layouts; the holder's setup shows exactly one of them per order.
    view = finder.findRequiredView(source, R.id.view_order_cell_redeemed_layout, "field 'mRedeemedLayout'");
    target.mRedeemedLayout = finder.castView(view, R.id.view_order_cell_redeemed_layout, "field 'mRedeemedLayout'");
    view = finder.findRequiredView(source, R.id.view_order_cell_pending_layout, "field 'mPendingLayout'");
    target.mPendingLayout = finder.castView(view, R.id.view_order_cell_pending_layout, "field 'mPendingLayout'");
    view = finder.findRequiredView(source, R.id.view_order_cell_expired_layout, "field 'mExpiredLayout'");
    target.mExpiredLayout = finder.castView(view, R.id.view_order_cell_expired_layout, "field 'mExpiredLayout'");
    view = finder.findRequiredView(source, R.id.view_order_cell_redeemed_at, "field 'mRedeemedAt'");
    target.mRedeemedAt = finder.castView(view, R.id.view_order_cell_redeemed_at, "field 'mRedeemedAt'");
    // mExpired and mCounter use screen_order ids rather than view_order_cell ones, yet they are
    // still looked up only inside this cell's source view.
    view = finder.findRequiredView(source, R.id.screen_order_expired, "field 'mExpired'");
    target.mExpired = finder.castView(view, R.id.screen_order_expired, "field 'mExpired'");
    view = finder.findRequiredView(source, R.id.screen_order_pending_counter, "field 'mCounter'");
    target.mCounter = finder.castView(view, R.id.screen_order_pending_counter, "field 'mCounter'");
  }

  /**
   * Resets every bound field to null; the holder's own mView and mTimer are left as they are.
   */
  @Override public void unbind(T target) {
    target.mDate = null;
    target.mCode = null;
    target.mTitle = null;
    target.mBusinessName = null;
    target.mItemText = null;
    target.mRedeemedLayout = null;
    target.mPendingLayout = null;
    target.mExpiredLayout = null;
    target.mRedeemedAt = null;
    target.mExpired = null;
    target.mCounter = null;
  }
}
