/*
 * Supplies ConfirmedOrderPresenter instances. Each get takes a RootActivityPresenter from its
 * provider and hands it to the module's providesPresenter, which adds the Deal and Order of the
 * enclosing stackable. The component wraps this factory in a ScopedProvider, so one presenter is
 * kept per component.
 */
package ca.gartetor.app.presentation.orders.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.ConfirmedOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmedOrderStackable$Module_ProvidesPresenterFactory implements Factory<ConfirmedOrderPresenter> {
  private final ConfirmedOrderStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  public ConfirmedOrderStackable$Module_ProvidesPresenterFactory(
      ConfirmedOrderStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider) {
    // The asserts only act when assertions are enabled; otherwise a null slips through until get.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
  }

  @Override
  public ConfirmedOrderPresenter get() {
    // A null result throws a NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmedOrderPresenter> create(
      ConfirmedOrderStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider) {
    return new ConfirmedOrderStackable$Module_ProvidesPresenterFactory(
        module, rootActivityPresenterProvider);
  }
}
