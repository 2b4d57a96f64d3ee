/*
 * Creates ForgotPasswordPresenter instances on demand. Each get takes the current
 * RootActivityPresenter from its provider, passes it to the module's providesPresenter and rejects
 * a null result. The component wraps this factory in a caching provider, so it runs at most once
 * per component.
 */
package ca.gartetor.app.presentation.sign_in.forgot_password.stackable;

import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.forgot_password.ForgotPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordStackable$Module_ProvidesPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final ForgotPasswordStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;

  public ForgotPasswordStackable$Module_ProvidesPresenterFactory(ForgotPasswordStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider) {  
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {  
    // A null from providesPresenter throws NullPointerException with this message instead of
    // injecting null.
    ForgotPasswordPresenter provided = Preconditions.checkNotNull(module.providesPresenter(rootActivityPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ForgotPasswordPresenter> create(ForgotPasswordStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider) {  
    return new ForgotPasswordStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider);
  }
}
