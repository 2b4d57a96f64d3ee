/*
 * Connects each @Bind field of the transaction cell holder to its view. bind looks up every id in
 * the source through the finder, casts the view to the field's type and stores it.
 * findRequiredView throws if a view is missing, and the message names the field. unbind sets the
 * same seven fields back to null, so the holder stops referring to views it no longer shows.
 */
package ca.gartetor.app.presentation.transactions.pending;

import android.view.View;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

public class TransactionsAdapter$ItemViewHolder$$ViewBinder<T extends TransactionsAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup and its cast run in pairs, one field after another, so the first missing id
    // stops binding and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.view_transaction_cell_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.view_transaction_cell_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.view_transaction_cell_code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.view_transaction_cell_code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.view_transaction_cell_deal_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_transaction_cell_deal_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.view_transaction_cell_item_text, "field 'mItemText'");
    target.mItemText = finder.castView(view, R.id.view_transaction_cell_item_text, "field 'mItemText'");
    view = finder.findRequiredView(source, R.id.view_transaction_cell_redeemed_layout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.view_transaction_cell_redeemed_layout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.view_transaction_cell_redeemed_quantity, "field 'mQuantity'");
    target.mQuantity = finder.castView(view, R.id.view_transaction_cell_redeemed_quantity, "field 'mQuantity'");
    view = finder.findRequiredView(source, R.id.view_transaction_cell_redeemed_at, "field 'mRedeemedAt'");
    target.mRedeemedAt = finder.castView(view, R.id.view_transaction_cell_redeemed_at, "field 'mRedeemedAt'");
  }

  /**
   * Clears exactly the fields that bind assigned; a field added to one method needs the same
   * change in the other.
   */
  @Override public void unbind(T target) {
    target.mDate = null;
    target.mCode = null;
    target.mTitle = null;
    target.mItemText = null;
    target.mLinearLayout = null;
    target.mQuantity = null;
    target.mRedeemedAt = null;
  }
}
