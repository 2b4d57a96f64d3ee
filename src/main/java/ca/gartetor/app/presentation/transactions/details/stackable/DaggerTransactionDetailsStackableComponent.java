/*
 * Builds the dependency graph that gives a TransactionDetailsView its presenter. The builder must
 * receive both the module and the parent RootActivityComponent before build. initialize then wires
 * two factories that forward to the parent component and wraps the module's presenter factory in a
 * ScopedProvider. It hands that provider to the view's members injector. Because the presenter
 * provider is scoped, every inject call on one component instance receives the same presenter,
 * while a new component gives a new one.
 */
package ca.gartetor.app.presentation.transactions.details.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.transactions.details.TransactionDetailsPresenter;
import ca.gartetor.app.presentation.transactions.details.TransactionDetailsView;
import ca.gartetor.app.presentation.transactions.details.TransactionDetailsView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerTransactionDetailsStackableComponent implements TransactionDetailsStackableComponent {
    private Provider<RootActivityPresenter> rootActivityPresenterProvider;
    private Provider<BusinessManager> businessManagerProvider;
    private Provider<TransactionDetailsPresenter> providesPresenterProvider;
    private MembersInjector<TransactionDetailsView> transactionDetailsViewMembersInjector;

    private DaggerTransactionDetailsStackableComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Not cached: each get asks the parent component again. A null result fails with a
        // NullPointerException rather than passing null on into the presenter.
        this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
            // Captured once, when the factory is created in initialize, so the factory keeps using
            // this parent component.
            private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

            @Override
            public RootActivityPresenter get() {
                return Preconditions.checkNotNull(
                        rootActivityComponent.rootActivityPresenter(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.businessManagerProvider = new Factory<BusinessManager>() {
            private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

            @Override
            public BusinessManager get() {
                return Preconditions.checkNotNull(
                        rootActivityComponent.businessManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Scoped, so the presenter is created on the first get and reused afterwards; the two
        // parent providers are only asked at that first get.
        this.providesPresenterProvider = ScopedProvider.create(
                TransactionDetailsStackable$Module_ProvidesPresenterFactory.create(
                        builder.module,
                        rootActivityPresenterProvider,
                        businessManagerProvider));
        this.transactionDetailsViewMembersInjector =
                TransactionDetailsView_MembersInjector.create(providesPresenterProvider);
    }

    @Override
    public void inject(TransactionDetailsView transactionDetailsView) {
        // Relies on the injector built in initialize, which the private constructor always runs
        // before a component can be returned.
        transactionDetailsViewMembersInjector.injectMembers(transactionDetailsView);
    }

    public static final class Builder {
        private TransactionDetailsStackable.Module module;
        private RootActivityComponent rootActivityComponent;

        private Builder() {
        }

        /**
         * Both parts are required; a missing one fails here with an IllegalStateException naming
         * its class, not later when the graph is first used.
         */
        public TransactionDetailsStackableComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        TransactionDetailsStackable.Module.class.getCanonicalName() + " must be set");
            }
            if (rootActivityComponent == null) {
                throw new IllegalStateException(
                        RootActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTransactionDetailsStackableComponent(this);
        }

        public Builder module(TransactionDetailsStackable.Module module) {
            // Null is rejected here with a NullPointerException, so build's checks only catch
            // parts that were never set.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
            return this;
        }
    }
}
