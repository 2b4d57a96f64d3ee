/*
 * Creates a DatesPickerPresenter on each get by fetching the root presenter from its provider and
 * passing it to the module's providesPresenter. A null result raises NullPointerException, while
 * the constructor's null checks are asserts that only run when assertions are enabled. This
 * factory does no caching; the component wraps it in a ScopedProvider.
 */
package ca.gartetor.app.presentation.deals.new_deal.dates_picker.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.new_deal.dates_picker.DatesPickerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatesPickerStackable$Module_ProvidesPresenterFactory implements Factory<DatesPickerPresenter> {
  private final DatesPickerStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  public DatesPickerStackable$Module_ProvidesPresenterFactory(DatesPickerStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider) {  
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
  }

  @Override
  public DatesPickerPresenter get() {  
    // The root presenter provider is asked again on every call.
    DatesPickerPresenter provided = module.providesPresenter(rootActivityPresenterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DatesPickerPresenter> create(DatesPickerStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider) {  
    return new DatesPickerStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider);
  }
}
