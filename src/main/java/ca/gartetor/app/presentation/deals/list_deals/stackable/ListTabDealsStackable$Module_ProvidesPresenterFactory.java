/*
 * Supplies ListTabDealsPresenter instances by taking one value from each of four providers and
 * passing them to ListTabDealsStackable.Module.providesPresenter. The component builds it through
 * create() and wraps it in a scoped provider, so in that path get() runs at most once per
 * component. It keeps no cache of its own: each direct get() calls the module again, and the
 * module shown builds a new presenter each time.
 */
package ca.gartetor.app.presentation.deals.list_deals.stackable;

import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.ListDealsPresenter;
import ca.gartetor.app.presentation.deals.list_deals.ListTabDealsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListTabDealsStackable$Module_ProvidesPresenterFactory
    implements Factory<ListTabDealsPresenter> {
  private final ListTabDealsStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<ListDealsPresenter> listDealsPresenterProvider;

  private final Provider<GoogleApiManager> googleApiManagerProvider;

  private final Provider<TaxManager> taxiManagerProvider;

  public ListTabDealsStackable$Module_ProvidesPresenterFactory(
      ListTabDealsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<ListDealsPresenter> listDealsPresenterProvider,
      Provider<GoogleApiManager> googleApiManagerProvider,
      Provider<TaxManager> taxiManagerProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null argument is stored
    // and fails later, as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert listDealsPresenterProvider != null;
    this.listDealsPresenterProvider = listDealsPresenterProvider;
    assert googleApiManagerProvider != null;
    this.googleApiManagerProvider = googleApiManagerProvider;
    assert taxiManagerProvider != null;
    this.taxiManagerProvider = taxiManagerProvider;
  }

  @Override
  public ListTabDealsPresenter get() {
    // The four dependencies are fetched in argument order before the module call; a null return
    // from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            rootActivityPresenterProvider.get(),
            listDealsPresenterProvider.get(),
            googleApiManagerProvider.get(),
            taxiManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component; it does the same as the constructor.
   */
  public static Factory<ListTabDealsPresenter> create(
      ListTabDealsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<ListDealsPresenter> listDealsPresenterProvider,
      Provider<GoogleApiManager> googleApiManagerProvider,
      Provider<TaxManager> taxiManagerProvider) {
    return new ListTabDealsStackable$Module_ProvidesPresenterFactory(
        module,
        rootActivityPresenterProvider,
        listDealsPresenterProvider,
        googleApiManagerProvider,
        taxiManagerProvider);
  }
}
