package ca.gartetor.app;

import ca.gartetor.app.business.managers.DealManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a new DealManager on every get(). The application component wraps it in ScopedProvider so
 * that one instance is shared.
 */
public final class MainApplication$Module_ProvidesDealManagerFactory implements Factory<DealManager> {
  private final MainApplication.Module module;

  public MainApplication$Module_ProvidesDealManagerFactory(MainApplication.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DealManager get() {
    return Preconditions.checkNotNull(
        module.providesDealManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealManager> create(MainApplication.Module module) {
    return new MainApplication$Module_ProvidesDealManagerFactory(module);
  }
}
