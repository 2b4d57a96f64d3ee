package ca.gartetor.app;

import ca.gartetor.app.business.rest.GooglePlacesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a new GooglePlacesApi on every get(). The application component wraps it in ScopedProvider so
 * that one instance is shared.
 */
public final class MainApplication$Module_ProvidesGooglePlaceApiFactory implements Factory<GooglePlacesApi> {
  private final MainApplication.Module module;

  public MainApplication$Module_ProvidesGooglePlaceApiFactory(MainApplication.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GooglePlacesApi get() {
    return Preconditions.checkNotNull(
        module.providesGooglePlaceApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GooglePlacesApi> create(MainApplication.Module module) {
    return new MainApplication$Module_ProvidesGooglePlaceApiFactory(module);
  }
}
