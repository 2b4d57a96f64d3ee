/*
 * Binds the two views RootActivity marks with @Bind. bind looks up each id in the given source,
 * fails if the view is missing, and casts it into the matching field. unbind nulls both fields so
 * the activity stops holding them.
 */
package ca.gartetor.app;

import android.view.View;

import architect.NavigatorView;

import butterknife.ButterKnife;

import ca.gartetor.app.presentation.custom.LoadingView;

public class RootActivity$$ViewBinder<T extends RootActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigator_container, "field 'mNavigatorView'");
    target.mNavigatorView = finder.castView(view, R.id.navigator_container, "field 'mNavigatorView'");
    view = finder.findRequiredView(source, R.id.activity_root_loading_view, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.activity_root_loading_view, "field 'mLoadingView'");
  }

  @Override public void unbind(T target) {
    target.mNavigatorView = null;
    target.mLoadingView = null;
  }
}
