/*
 * Builds the object graph behind the personal information screen from its Module and the parent
 * RootActivityComponent. initialize wires the providers in dependency order: parent-backed
 * factories for the root presenter and user manager feed the module's presenter factory, a
 * ScopedProvider caches the result, and PersonalInformationView_MembersInjector delivers it.
 * PersonalInformationView reaches inject from its constructor by looking the component up through
 * DaggerService.
 */
package ca.gartetor.app.presentation.settings.personal_information.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.personal_information.PersonalInformationPresenter;
import ca.gartetor.app.presentation.settings.personal_information.PersonalInformationView;
import ca.gartetor.app.presentation.settings.personal_information.PersonalInformationView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPersonalInformationStackableComponent implements PersonalInformationStackableComponent {
  private Provider<RootActivityPresenter> rootActivityPresenterProvider;
  private Provider<UserManager> userManagerProvider;
  private Provider<PersonalInformationPresenter> providesPresenterProvider;
  private MembersInjector<PersonalInformationView> personalInformationViewMembersInjector;

  private DaggerPersonalInformationStackableComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    // These providers are not cached. Every get() calls back into the parent component and rejects
    // a null result with the message shown.
    this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
  
      @Override
      public RootActivityPresenter get() {  
        return Preconditions.checkNotNull(
        rootActivityComponent.rootActivityPresenter(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userManagerProvider = new Factory<UserManager>() {
      private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;
  
      @Override
      public UserManager get() {  
        return Preconditions.checkNotNull(
        rootActivityComponent.userManager(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };

    // With the ScopedProvider wrapper, the presenter is built once per component instance. The
    // first get creates it and every later injection reuses that same presenter.
    this.providesPresenterProvider = ScopedProvider.create(PersonalInformationStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider, userManagerProvider));

    // Must be created after providesPresenterProvider, which it captures.
    this.personalInformationViewMembersInjector = PersonalInformationView_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void inject(PersonalInformationView personalInformationView) {  
    personalInformationViewMembersInjector.injectMembers(personalInformationView);
  }

  public static final class Builder {
    private PersonalInformationStackable.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {  
    }

    public PersonalInformationStackableComponent build() {  
      // build checks the module before the parent component and fails with an
      // IllegalStateException naming the first missing one.
      if (module == null) {
        throw new IllegalStateException(PersonalInformationStackable.Module.class.getCanonicalName() + " must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalInformationStackableComponent(this);
    }

    public Builder module(PersonalInformationStackable.Module module) {  
      // checkNotNull throws at once on null, so build never sees a null part that was passed in
      // explicitly.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {  
      this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
      return this;
    }
  }
}
