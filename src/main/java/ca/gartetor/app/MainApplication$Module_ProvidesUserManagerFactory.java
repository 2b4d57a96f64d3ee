/*
 * Adapts MainApplication.Module.providesUserManager to the Provider interface, handing it the
 * MixpanelAPI from the injected provider on each get() and rejecting a null result.
 */
package ca.gartetor.app;

import ca.gartetor.app.business.managers.UserManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates a new UserManager on every get(). The application component wraps it in ScopedProvider so
 * that one instance is shared.
 */
public final class MainApplication$Module_ProvidesUserManagerFactory implements Factory<UserManager> {
  private final MainApplication.Module module;
  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  public MainApplication$Module_ProvidesUserManagerFactory(MainApplication.Module module,
      Provider<MixpanelAPI> mixpanelAPIProvider) {
    // Assertions run only when enabled on the JVM, so a null argument can still be stored and then
    // fails with a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert mixpanelAPIProvider != null;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  @Override
  public UserManager get() {
    // The MixpanelAPI provider is asked again on every call; a null from the module makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesUserManager(mixpanelAPIProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserManager> create(MainApplication.Module module, Provider<MixpanelAPI> mixpanelAPIProvider) {
    return new MainApplication$Module_ProvidesUserManagerFactory(module, mixpanelAPIProvider);
  }
}
