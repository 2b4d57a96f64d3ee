package ca.gartetor.app;

import ca.gartetor.app.business.managers.TaxManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a new TaxManager on every get(). The application component wraps it in ScopedProvider so
 * that one instance is shared.
 */
public final class MainApplication$Module_ProvidesTaxManagerFactory implements Factory<TaxManager> {
  private final MainApplication.Module module;

  public MainApplication$Module_ProvidesTaxManagerFactory(MainApplication.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TaxManager get() {
    return Preconditions.checkNotNull(
        module.providesTaxManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaxManager> create(MainApplication.Module module) {
    return new MainApplication$Module_ProvidesTaxManagerFactory(module);
  }
}
