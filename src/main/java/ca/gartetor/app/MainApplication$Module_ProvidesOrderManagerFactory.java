package ca.gartetor.app;

import ca.gartetor.app.business.managers.OrderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a new OrderManager on every get(). The application component wraps it in ScopedProvider so
 * that one instance is shared.
 */
public final class MainApplication$Module_ProvidesOrderManagerFactory implements Factory<OrderManager> {
  private final MainApplication.Module module;

  public MainApplication$Module_ProvidesOrderManagerFactory(MainApplication.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderManager get() {
    return Preconditions.checkNotNull(
        module.providesOrderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderManager> create(MainApplication.Module module) {
    return new MainApplication$Module_ProvidesOrderManagerFactory(module);
  }
}
