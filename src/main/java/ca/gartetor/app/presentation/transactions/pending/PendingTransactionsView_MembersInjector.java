/*
 * Supplies a PendingTransactionsView with its presenter by handing the provider to
 * PresentedFrameLayout_MembersInjector. A null view is rejected with a NullPointerException before
 * the provider is used.
 */
package ca.gartetor.app.presentation.transactions.pending;

import architect.commons.view.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingTransactionsView_MembersInjector
        implements MembersInjector<PendingTransactionsView> {
    private final Provider<PendingTransactionsPresenter> presenterProvider;

    public PendingTransactionsView_MembersInjector(
            Provider<PendingTransactionsPresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PendingTransactionsView> create(
            Provider<PendingTransactionsPresenter> presenterProvider) {
        return new PendingTransactionsView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PendingTransactionsView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
