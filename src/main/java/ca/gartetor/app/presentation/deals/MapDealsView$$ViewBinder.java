/*
 * Connects a MapDealsView to its inflated layout by id. bind stores the toolbar and the filter
 * radio group in the view's fields. It also puts debounced click listeners on the three filter
 * buttons and the list button, and each listener calls the matching view method. unbind clears
 * only the two fields, and the listeners stay on their views.
 */
package ca.gartetor.app.presentation.deals;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class MapDealsView$$ViewBinder<T extends MapDealsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that names the quoted member when the id is absent, so
    // every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.screen_map_deals_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.screen_map_deals_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.screen_search_filter, "field 'mFilterRadioGroup'");
    target.mFilterRadioGroup = finder.castView(view, R.id.screen_search_filter, "field 'mFilterRadioGroup'");
    view = finder.findRequiredView(source, R.id.screen_search_filter_all, "method 'onAllFilterClick'");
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
    view = finder.findRequiredView(source, R.id.screen_map_deals_list_btn, "method 'onListClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mFilterRadioGroup = null;
  }
}
