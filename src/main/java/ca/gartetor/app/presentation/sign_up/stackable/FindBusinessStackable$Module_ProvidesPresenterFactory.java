/*
 * Produces a FindBusinessPresenter on demand. get() pulls a GoogleApiManager and a
 * RootActivityPresenter from their providers and passes both to the module's providesPresenter. A
 * null result is rejected with NullPointerException. The factory does no caching, so any scoping
 * depends on the caller wrapping it.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.FindBusinessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindBusinessStackable$Module_ProvidesPresenterFactory implements Factory<FindBusinessPresenter> {
  private final FindBusinessStackable.Module module;

  private final Provider<GoogleApiManager> googleApiManagerProvider;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  public FindBusinessStackable$Module_ProvidesPresenterFactory(
      FindBusinessStackable.Module module,
      Provider<GoogleApiManager> googleApiManagerProvider,
      Provider<RootActivityPresenter> rootActivityPresenterProvider) {
    // These asserts only run when assertions are enabled. Without them, null arguments are stored
    // and fail later in get().
    assert module != null;
    this.module = module;
    assert googleApiManagerProvider != null;
    this.googleApiManagerProvider = googleApiManagerProvider;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
  }

  @Override
  public FindBusinessPresenter get() {
    // Both dependencies are fetched fresh on every call, in the order of the providesPresenter
    // parameters.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            googleApiManagerProvider.get(), rootActivityPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindBusinessPresenter> create(
      FindBusinessStackable.Module module,
      Provider<GoogleApiManager> googleApiManagerProvider,
      Provider<RootActivityPresenter> rootActivityPresenterProvider) {
    return new FindBusinessStackable$Module_ProvidesPresenterFactory(
        module, googleApiManagerProvider, rootActivityPresenterProvider);
  }
}
