/*
 * Produces a SettingsPresenter on demand by fetching a RootActivityPresenter, a UserManager and a
 * BusinessManager from their providers and passing them, in that order, to the module's
 * providesPresenter. Nothing is cached here; DaggerSettingsStackableComponent wraps this factory
 * in ScopedProvider so that one presenter is reused. create is the static route the component uses
 * to build this factory.
 */
package ca.gartetor.app.presentation.settings.stackable;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsStackable$Module_ProvidesPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<BusinessManager> businessManagerProvider;

  public SettingsStackable$Module_ProvidesPresenterFactory(SettingsStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider, Provider<BusinessManager> businessManagerProvider) {  
    // These asserts check only when assertions are enabled. With them off, a null argument shows
    // up later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert businessManagerProvider != null;
    this.businessManagerProvider = businessManagerProvider;
  }

  @Override 
  public SettingsPresenter get() {  
    // The three providers are called in argument order on every get. A null from providesPresenter
    // is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), userManagerProvider.get(), businessManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter> create(SettingsStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider, Provider<BusinessManager> businessManagerProvider) {  
    return new SettingsStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, userManagerProvider, businessManagerProvider);
  }
}
