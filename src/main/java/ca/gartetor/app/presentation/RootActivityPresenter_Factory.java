/*
 * Dagger factory for RootActivityPresenter: each get() pulls a MixpanelAPI from its provider,
 * calls the injecting constructor, then runs the members injector on the new instance. create only
 * wraps the constructor.
 */
package ca.gartetor.app.presentation;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RootActivityPresenter_Factory implements Factory<RootActivityPresenter> {
  private final MembersInjector<RootActivityPresenter> rootActivityPresenterMembersInjector;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  public RootActivityPresenter_Factory(
      MembersInjector<RootActivityPresenter> rootActivityPresenterMembersInjector,
      Provider<MixpanelAPI> mixpanelAPIProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert rootActivityPresenterMembersInjector != null;
    this.rootActivityPresenterMembersInjector = rootActivityPresenterMembersInjector;
    assert mixpanelAPIProvider != null;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  @Override
  public RootActivityPresenter get() {
    // Member injection happens after construction, so injected members are not yet set while the
    // constructor runs; every call builds a new presenter.
    return MembersInjectors.injectMembers(
        rootActivityPresenterMembersInjector, new RootActivityPresenter(mixpanelAPIProvider.get()));
  }

  public static Factory<RootActivityPresenter> create(
      MembersInjector<RootActivityPresenter> rootActivityPresenterMembersInjector,
      Provider<MixpanelAPI> mixpanelAPIProvider) {
    return new RootActivityPresenter_Factory(rootActivityPresenterMembersInjector, mixpanelAPIProvider);
  }
}
