/*
 * Dagger members injector for SettingsView. It keeps the presenter provider given at creation, and
 * injectMembers rejects a null instance before handing the provider to the PresentedLinearLayout
 * injector, which sets the view's presenter.
 */
package ca.gartetor.app.presentation.settings;

import architect.commons.view.PresentedLinearLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsView_MembersInjector implements MembersInjector<SettingsView> {

    private final Provider<SettingsPresenter> presenterProvider;

    public SettingsView_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingsView> create(Provider<SettingsPresenter> presenterProvider) {
        return new SettingsView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingsView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresentedLinearLayout_MembersInjector.injectPresenter(instance, this.presenterProvider);
    }
}
