/*
 * Supplies ConfirmDialogPresenter instances for Dagger. Each get pulls a RootActivityPresenter,
 * UserManager and TaxManager from their providers and passes them to the module's
 * providesPresenter. The module carries the Deal and quantity of its enclosing
 * ConfirmDialogStackable, so each factory is bound to one screen's data. get builds a new
 * presenter on every call; the component wraps this factory in a ScopedProvider, and that wrapper
 * does the caching.
 */
package ca.gartetor.app.presentation.orders.stackable;

import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.ConfirmDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmDialogStackable$Module_ProvidesPresenterFactory implements Factory<ConfirmDialogPresenter> {
  private final ConfirmDialogStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<TaxManager> taxManagerProvider;

  public ConfirmDialogStackable$Module_ProvidesPresenterFactory(
      ConfirmDialogStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TaxManager> taxManagerProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null argument is stored
    // as is and fails later, in get.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert taxManagerProvider != null;
    this.taxManagerProvider = taxManagerProvider;
  }

  @Override
  public ConfirmDialogPresenter get() {
    // A null from providesPresenter becomes a NullPointerException with this message instead of
    // reaching the view.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            rootActivityPresenterProvider.get(), userManagerProvider.get(), taxManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this static entry, which does the same as the constructor.
   */
  public static Factory<ConfirmDialogPresenter> create(
      ConfirmDialogStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TaxManager> taxManagerProvider) {
    return new ConfirmDialogStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider, userManagerProvider, taxManagerProvider);
  }
}
