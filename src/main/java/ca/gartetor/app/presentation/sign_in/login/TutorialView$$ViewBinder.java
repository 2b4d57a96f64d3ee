/*
 * Wires `TutorialView` to its layout. `bind` assigns the required `carouselView` to
 * `mCarouselView`, and `unbind` nulls that reference.
 */
package ca.gartetor.app.presentation.sign_in.login;

import android.view.View;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

import com.synnapps.carouselview.CarouselView;

public class TutorialView$$ViewBinder<T extends TutorialView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carouselView, "field 'mCarouselView'");
    target.mCarouselView = finder.castView(view, R.id.carouselView, "field 'mCarouselView'");
  }

  @Override
  public void unbind(T target) {
    target.mCarouselView = null;
  }
}
