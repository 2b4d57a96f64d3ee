/*
 * Supplies a PersonalInformationPresenter on each get call by pulling a RootActivityPresenter and
 * a UserManager from their providers and passing both to the module's providesPresenter method.
 * create is a static entry point that only calls the constructor. Nothing is cached here, so each
 * get returns whatever the module produces, and whether one presenter is reused depends on how
 * callers hold this factory.
 */
package ca.gartetor.app.presentation.settings.personal_information.stackable;

import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.personal_information.PersonalInformationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalInformationStackable$Module_ProvidesPresenterFactory implements Factory<PersonalInformationPresenter> {
  private final PersonalInformationStackable.Module module;
  private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private final Provider<UserManager> userManagerProvider;

  public PersonalInformationStackable$Module_ProvidesPresenterFactory(PersonalInformationStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked and fail later inside get.
    assert module != null;
    this.module = module;
    assert rootActivityPresenterProvider != null;
    this.rootActivityPresenterProvider = rootActivityPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override 
  public PersonalInformationPresenter get() {  
    // Both providers are queried again on every call. A null from the module is turned into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesPresenter(rootActivityPresenterProvider.get(), userManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalInformationPresenter> create(PersonalInformationStackable.Module module, Provider<RootActivityPresenter> rootActivityPresenterProvider, Provider<UserManager> userManagerProvider) {  
    return new PersonalInformationStackable$Module_ProvidesPresenterFactory(module, rootActivityPresenterProvider, userManagerProvider);
  }
}
