/*
 * Produces a DealMarkerDialogPresenter on each get() by pulling the root activity presenter and
 * Google API manager from their providers and passing both to the module's providesPresenter. It
 * does no caching itself; the component wraps it to keep one instance.
 */
package ca.gartetor.app.presentation.deals.map_deals.stackable;

import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.map_deals.DealMarkerDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealMarkerDialogStackable$Module_ProvidesPresenterFactory implements Factory<DealMarkerDialogPresenter> {
  private final DealMarkerDialogStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<GoogleApiManager> googleApiManagerProvider;

  /**
   * The asserts only fire when Java assertions are enabled; otherwise null providers surface on
   * the first get().
   */
  public DealMarkerDialogStackable$Module_ProvidesPresenterFactory(DealMarkerDialogStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<GoogleApiManager> googleApiManagerProvider) {  
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert googleApiManagerProvider != null;
    this.googleApiManagerProvider = googleApiManagerProvider;
  }

  @Override
  public DealMarkerDialogPresenter get() {  
    // The module result is checked so a null presenter fails here with NullPointerException
    // instead of reaching the view.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), googleApiManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealMarkerDialogPresenter> create(DealMarkerDialogStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<GoogleApiManager> googleApiManagerProvider) {  
    return new DealMarkerDialogStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, googleApiManagerProvider);
  }
}
