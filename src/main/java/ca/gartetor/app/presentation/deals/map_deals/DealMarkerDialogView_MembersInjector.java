/*
 * Injects the marker dialog view's presenter from a provider by delegating to the frame layout
 * base's injector.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealMarkerDialogView_MembersInjector implements MembersInjector<DealMarkerDialogView> {
    private final Provider<DealMarkerDialogPresenter> presenterProvider;

    public DealMarkerDialogView_MembersInjector(Provider<DealMarkerDialogPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DealMarkerDialogView> create(Provider<DealMarkerDialogPresenter> presenterProvider) {
        return new DealMarkerDialogView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DealMarkerDialogView instance) {
        // A null instance fails here with an explicit message, before the base injector is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
