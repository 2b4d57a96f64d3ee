package ca.gartetor.app;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a new MixpanelAPI on every get(). The application component wraps it in ScopedProvider so
 * that one instance is shared.
 */
public final class MainApplication$Module_ProvidesMixpanelApiFactory implements Factory<MixpanelAPI> {
  private final MainApplication.Module module;

  public MainApplication$Module_ProvidesMixpanelApiFactory(MainApplication.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MixpanelAPI get() {
    return Preconditions.checkNotNull(
        module.providesMixpanelApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MixpanelAPI> create(MainApplication.Module module) {
    return new MainApplication$Module_ProvidesMixpanelApiFactory(module);
  }
}
