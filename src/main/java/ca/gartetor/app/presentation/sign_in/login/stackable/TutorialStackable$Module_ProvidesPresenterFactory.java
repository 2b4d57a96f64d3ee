/*
 * Builds a new TutorialPresenter on every get by fetching a RootActivityPresenter and UserManager
 * from their providers and handing both to TutorialStackable.Module.providesPresenter. It caches
 * nothing itself, so a single shared presenter needs an outer caching provider.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.login.TutorialPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TutorialStackable$Module_ProvidesPresenterFactory implements Factory<TutorialPresenter> {
  private final TutorialStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<UserManager> userManagerProvider;

  public TutorialStackable$Module_ProvidesPresenterFactory(TutorialStackable.Module module,
      Provider<RootActivityPresenter> rootActivityPresenterProvider,
      Provider<UserManager> userManagerProvider) {
    // These checks only run with JVM assertions enabled. Otherwise a null is stored and surfaces
    // as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public TutorialPresenter get() {
    // Both providers are called on each get. A null from the module throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), userManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TutorialPresenter> create(TutorialStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider) {
    return new TutorialStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, userManagerProvider);
  }
}
