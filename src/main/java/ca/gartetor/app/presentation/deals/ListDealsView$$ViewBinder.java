/*
 * Connects a ListDealsView to its layout. bind looks up each id in source and fails if one is
 * absent, stores the toolbar and filter radio group in the view's fields, and sends clicks on the
 * three filter buttons and the map button to the matching handler methods. unbind clears only the
 * two fields.
 */
package ca.gartetor.app.presentation.deals;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class ListDealsView$$ViewBinder<T extends ca.gartetor.app.presentation.deals.ListDealsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only the description used in the error message when the id is missing.
    view = finder.findRequiredView(source, R.id.screen_list_deals_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_list_deals_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_search_filter, "field 'mFilterRadioGroup'");
    target.mFilterRadioGroup = finder.castView(view, R.id.screen_search_filter, "field 'mFilterRadioGroup'");
    view = finder.findRequiredView(source, R.id.screen_search_filter_all, "method 'onAllFilterClick'");
    // DebouncingOnClickListener ignores a click that comes right after the previous one, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllFilterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_search_filter_sweet, "method 'onSweetFilterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSweetFilterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_search_filter_savoury, "method 'onSavouryFilterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavouryFilterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.screen_list_deals_map_btn, "method 'onMapClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mFilterRadioGroup = null;
  }
}
