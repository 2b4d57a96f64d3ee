/*
 * Produces a ConfirmBusinessPresenter by calling the module's providesPresenter with the current
 * root activity presenter, user manager and business manager. It draws values from all three
 * providers on every get call and rejects a null result.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.ConfirmBusinessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmBusinessStackable$Module_ProvidesPresenterFactory implements Factory<ConfirmBusinessPresenter> {
  private final ConfirmBusinessStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<BusinessManager> businessManagerProvider;
  public ConfirmBusinessStackable$Module_ProvidesPresenterFactory(ConfirmBusinessStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider, Provider<BusinessManager> businessManagerProvider) {  
    // These asserts only check when assertions are enabled; otherwise null providers are stored
    // and fail on the first get.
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
  public ConfirmBusinessPresenter get() {  
    // The three providers are queried in argument order before providesPresenter runs. A null
    // presenter throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), userManagerProvider.get(), businessManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component uses this static entry point; it does the same as calling the constructor
   * directly.
   */
  public static Factory<ConfirmBusinessPresenter> create(ConfirmBusinessStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider, Provider<BusinessManager> businessManagerProvider) {  
    return new ConfirmBusinessStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, userManagerProvider, businessManagerProvider);
  }
}
