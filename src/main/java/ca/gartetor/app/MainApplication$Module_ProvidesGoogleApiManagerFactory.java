package ca.gartetor.app;

import ca.gartetor.app.business.managers.GoogleApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a new GoogleApiManager on every get(). The application component wraps it in ScopedProvider so
 * that one instance is shared.
 */
public final class MainApplication$Module_ProvidesGoogleApiManagerFactory implements Factory<GoogleApiManager> {
  private final MainApplication.Module module;

  public MainApplication$Module_ProvidesGoogleApiManagerFactory(MainApplication.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleApiManager get() {
    return Preconditions.checkNotNull(
        module.providesGoogleApiManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiManager> create(MainApplication.Module module) {
    return new MainApplication$Module_ProvidesGoogleApiManagerFactory(module);
  }
}
