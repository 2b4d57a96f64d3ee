/*
 * Produces NewDealPresenter instances by calling the module's providesPresenter, feeding it a
 * business manager and a root presenter drawn from two providers. This factory makes a new
 * presenter on every get(). The component wraps it in a ScopedProvider so that repeated requests
 * reuse the first presenter.
 */
package ca.gartetor.app.presentation.deals.new_deal.stackable;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.new_deal.NewDealPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for {@link NewDealPresenter} instances created by
 * methods on a {@link dagger.Module @Module}-annotated class.
 */
public final class NewDealStackable$Module_ProvidesPresenterFactory implements Factory<NewDealPresenter> {
  private final NewDealStackable.Module module;

  private final Provider<BusinessManager> businessManagerProvider;

  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null argument is stored and
   * fails with a NullPointerException on the first get().
   */
  public NewDealStackable$Module_ProvidesPresenterFactory(
      NewDealStackable.Module module,
      Provider<BusinessManager> businessManagerProvider,
      Provider<RootActivityPresenter> rootActivityPresenterProvider) {
    assert module != null;
    this.module = module;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
  }

  @Override
  public NewDealPresenter get() {
    // Both providers are called fresh each time, and a null presenter from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPresenter(businessManagerProvider.get(), rootActivityPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewDealPresenter> create(
      NewDealStackable.Module module,
      Provider<BusinessManager> businessManagerProvider,
      Provider<RootActivityPresenter> rootActivityPresenterProvider) {
    return new NewDealStackable$Module_ProvidesPresenterFactory(module, businessManagerProvider, rootActivityPresenterProvider);
  }
}
