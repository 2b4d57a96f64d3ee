/*
 * Creates a TransactionDetailsPresenter by calling the module's providesPresenter with a fresh
 * value from each of the two providers. It does no caching itself, so each get builds a new
 * presenter. Callers that need a single instance must wrap it, as the component does with
 * ScopedProvider.
 */
package ca.gartetor.app.presentation.transactions.details.stackable;

import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.details.TransactionDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDetailsStackable$Module_ProvidesPresenterFactory
        implements Factory<TransactionDetailsPresenter> {
    private final TransactionDetailsStackable.Module module;
    private final Provider<RootActivityPresenter> rootActivityPresenterProvider;
    private final Provider<BusinessManager> businessManagerProvider;

    public TransactionDetailsStackable$Module_ProvidesPresenterFactory(
            TransactionDetailsStackable.Module module,
            Provider<RootActivityPresenter> rootActivityPresenterProvider,
            Provider<BusinessManager> businessManagerProvider) {
        // These asserts run only with assertions enabled; otherwise a null argument is stored here
        // and fails at the first get.
        assert module != null;
        this.module = module;
        assert rootActivityPresenterProvider != null;
        this.rootActivityPresenterProvider = rootActivityPresenterProvider;
        assert businessManagerProvider != null;
        this.businessManagerProvider = businessManagerProvider;
    }

    @Override
    public TransactionDetailsPresenter get() {
        // Both providers are asked on every call. A null result from the module is then turned
        // into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providesPresenter(
                        rootActivityPresenterProvider.get(), businessManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TransactionDetailsPresenter> create(
            TransactionDetailsStackable.Module module,
            Provider<RootActivityPresenter> rootActivityPresenterProvider,
            Provider<BusinessManager> businessManagerProvider) {
        return new TransactionDetailsStackable$Module_ProvidesPresenterFactory(
                module, rootActivityPresenterProvider, businessManagerProvider);
    }
}
