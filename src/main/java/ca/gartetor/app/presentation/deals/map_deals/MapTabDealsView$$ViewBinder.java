/*
 * Looks up the three views that MapTabDealsView marks with @Bind inside the given source and
 * stores each in its field, cast to the field's declared type. unbind clears the same fields so
 * the target stops holding the views.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.custom.PresentedMapView;

public class MapTabDealsView$$ViewBinder<T extends MapTabDealsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.view_deals_layout, "field 'mLayout'");
    target.mLayout = (FrameLayout) finder.castView(view, R.id.view_deals_layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.view_deals_no_location, "field 'noLocationLayout'");
    target.noLocationLayout = (LinearLayout) finder.castView(view, R.id.view_deals_no_location, "field 'noLocationLayout'");
    view = finder.findRequiredView(source, R.id.view_deals_map, "field 'mapView'");
    target.mapView = (PresentedMapView) finder.castView(view, R.id.view_deals_map, "field 'mapView'");
  }

  @Override public void unbind(T target) {
    target.mLayout = null;
    target.noLocationLayout = null;
    target.mapView = null;
  }
}
