/*
 * Adapts AlertDialogStackable.Module's providesPresenter into a Factory. Each get() takes the
 * RootActivityPresenter from its provider and hands it to the module, which builds an
 * AlertDialogPresenter from the stackable's own fields.
 */
package ca.gartetor.app.presentation.custom.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.custom.AlertDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertDialogStackable$Module_ProvidesPresenterFactory
    implements Factory<AlertDialogPresenter> {
  private final AlertDialogStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  public AlertDialogStackable$Module_ProvidesPresenterFactory(
      AlertDialogStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider) {
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
  }

  @Override
  public AlertDialogPresenter get() {
    // If the module returns null, this throws NullPointerException with the message below. No
    // caching happens here; the component wraps this factory when it needs a single instance.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertDialogPresenter> create(
      AlertDialogStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider) {
    return new AlertDialogStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider);
  }
}
