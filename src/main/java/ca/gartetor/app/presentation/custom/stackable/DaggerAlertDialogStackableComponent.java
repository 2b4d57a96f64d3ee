/*
 * Dagger component for an alert-dialog screen. The builder needs both the stackable's module and
 * the parent RootActivityComponent. Construction wires three pieces: a provider that fetches the
 * root presenter from the parent, a scoped provider that builds the AlertDialogPresenter through
 * the module, and a members injector that inject uses on an AlertDialogView.
 */
package ca.gartetor.app.presentation.custom.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.custom.AlertDialogPresenter;
import ca.gartetor.app.presentation.custom.AlertDialogView;
import ca.gartetor.app.presentation.custom.AlertDialogView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAlertDialogStackableComponent implements AlertDialogStackableComponent {

    private Provider<RootActivityPresenter> rootActivityPresenterProvider;
    private Provider<AlertDialogPresenter> providesPresenterProvider;
    private MembersInjector<AlertDialogView> alertDialogViewMembersInjector;

    private DaggerAlertDialogStackableComponent (Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is built from the one before it, so the presenter provider
     * must exist before the injector that uses it.
     */
    private void initialize(final Builder builder) {

        // This provider asks the parent component on every get() and rejects a null result;
        // nothing is cached at this level.
        this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
            private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

            @Override
            public RootActivityPresenter get() {
                return Preconditions.checkNotNull(this.rootActivityComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // ScopedProvider keeps the first presenter it creates, so every view injected by this
        // component shares one AlertDialogPresenter.
        this.providesPresenterProvider = ScopedProvider.create(AlertDialogStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider));
        this.alertDialogViewMembersInjector = AlertDialogView_MembersInjector.create(providesPresenterProvider);
    }

    @Override
    public void inject(AlertDialogView alertDialogView) {
        this.alertDialogViewMembersInjector.injectMembers(alertDialogView);
    }

    public static final class Builder {
        private AlertDialogStackable.Module module;
        private RootActivityComponent rootActivityComponent;

        private Builder() { }

        public AlertDialogStackableComponent build() {
            // Both inputs are checked here, module first. A missing one throws
            // IllegalStateException naming its type.
            if (this.module == null) {
                throw new IllegalStateException(AlertDialogStackable.Module.class.getCanonicalName() + " must be set");
            } else if (this.rootActivityComponent == null) {
                throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerAlertDialogStackableComponent(this);
            }
        }

        public DaggerAlertDialogStackableComponent.Builder module(AlertDialogStackable.Module module) {
            // Setters reject null at once, and calling one twice keeps only the last value.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerAlertDialogStackableComponent.Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
            return this;
        }
    }
}
