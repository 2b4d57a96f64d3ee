/*
 * Adapts DealPreviewStackable.Module.providesPresenter to a Factory. Each get() pulls a
 * RootActivityPresenter and a DealManager from its providers and asks the module for a new
 * presenter. It keeps no cache; the component wraps it in a ScopedProvider to get one shared
 * instance.
 */
package ca.gartetor.app.presentation.deals.deal_preview.stackable;

import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.deal_preview.DealPreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealPreviewStackable$Module_ProvidesPresenterFactory
    implements Factory<DealPreviewPresenter> {
  private final DealPreviewStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<DealManager> dealManagerProvider;

  public DealPreviewStackable$Module_ProvidesPresenterFactory(
      DealPreviewStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<DealManager> dealManagerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider would
    // surface later, inside get().
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert dealManagerProvider != null;
    this.dealManagerProvider = dealManagerProvider;
  }

  @Override
  public DealPreviewPresenter get() {
    // A null returned by the module is turned into a NullPointerException carrying this message,
    // rather than being handed to the view.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), dealManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealPreviewPresenter> create(
      DealPreviewStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<DealManager> dealManagerProvider) {
    return new DealPreviewStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, dealManagerProvider);
  }
}
