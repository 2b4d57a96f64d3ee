/*
 * Adapts MainApplication.Module.providesBusinessManager to the Provider interface: each get()
 * first asks the GooglePlacesApi provider for a value, passes it to the module and rejects a null
 * result.
 */
package ca.gartetor.app;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.rest.GooglePlacesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new BusinessManager on every get(). The application component wraps it in ScopedProvider so
 * that one instance is shared.
 */
public final class MainApplication$Module_ProvidesBusinessManagerFactory implements Factory<BusinessManager> {
  private final MainApplication.Module module;
  private final Provider<GooglePlacesApi> googlePlacesApiProvider;

  public MainApplication$Module_ProvidesBusinessManagerFactory(MainApplication.Module module,
      Provider<GooglePlacesApi> googlePlacesApiProvider) {
    // Assertions run only when the JVM enables them, so a null argument can still be stored here
    // and then fails with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert googlePlacesApiProvider != null;
    this.googlePlacesApiProvider = googlePlacesApiProvider;
  }

  @Override
  public BusinessManager get() {
    // The places provider is asked on every call, so whether the same GooglePlacesApi comes back
    // depends on that provider; a null from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(
        module.providesBusinessManager(googlePlacesApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusinessManager> create(MainApplication.Module module, Provider<GooglePlacesApi> googlePlacesApiProvider) {
    return new MainApplication$Module_ProvidesBusinessManagerFactory(module, googlePlacesApiProvider);
  }
}
