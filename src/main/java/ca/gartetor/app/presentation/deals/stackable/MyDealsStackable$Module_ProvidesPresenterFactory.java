/*
 * Supplies MyDealsPresenter to the dependency graph. On each get() it pulls a
 * RootActivityPresenter and a DealManager from their providers and passes them to the module's
 * providesPresenter. That module method constructs a new presenter, so every get() returns a fresh
 * instance.
 */
package ca.gartetor.app.presentation.deals.stackable;

import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.MyDealsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyDealsStackable$Module_ProvidesPresenterFactory implements Factory<MyDealsPresenter> {
  private final MyDealsStackable.Module module;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  private final Provider<DealManager> dealManagerProvider;

  public MyDealsStackable$Module_ProvidesPresenterFactory(
      MyDealsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<DealManager> dealManagerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored without complaint.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert dealManagerProvider != null;
    this.dealManagerProvider = dealManagerProvider;
  }

  @Override
  public MyDealsPresenter get() {
    // checkNotNull throws with this message if the module returns null, so callers never receive a
    // null presenter.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), dealManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyDealsPresenter> create(
      MyDealsStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<DealManager> dealManagerProvider) {
    return new MyDealsStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, dealManagerProvider);
  }
}
