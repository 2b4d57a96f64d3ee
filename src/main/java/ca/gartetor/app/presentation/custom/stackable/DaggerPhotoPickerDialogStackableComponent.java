/*
 * Dagger component for a photo-picker screen, built from a PhotoPickerDialogStackable.Module and
 * the parent RootActivityComponent. It chains three pieces: a root-presenter provider that defers
 * to the parent component, a caching provider that makes the PhotoPickerDialogPresenter through
 * the module's factory, and a members injector that puts that presenter into each
 * PhotoPickerDialogView passed to inject.
 */
package ca.gartetor.app.presentation.custom.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.custom.PhotoPickerDialogPresenter;
import ca.gartetor.app.presentation.custom.PhotoPickerDialogView;
import ca.gartetor.app.presentation.custom.PhotoPickerDialogView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPhotoPickerDialogStackableComponent implements PhotoPickerDialogStackableComponent {

    private Provider<RootActivityPresenter> rootActivityPresenterProvider;
    private Provider<PhotoPickerDialogPresenter> providesPresenterProvider;
    private MembersInjector<PhotoPickerDialogView> photoPickerDialogViewMembersInjector;

    private DaggerPhotoPickerDialogStackableComponent (Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each step reads the field set by the one before it, so the steps must stay in this order.
     */
    private void initialize(final Builder builder) {

        // The builder's component is copied into a field when this provider is created, so later
        // calls do not touch the builder. Every get() still goes back to the parent component.
        this.rootActivityPresenterProvider = new Factory<RootActivityPresenter>() {
            private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

            @Override
            public RootActivityPresenter get() {
                return Preconditions.checkNotNull(this.rootActivityComponent.rootActivityPresenter(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Wrapped in ScopedProvider, the presenter is built once on first use and then reused for
        // every later inject on this component. For example, a view recreated under the same
        // component gets the same presenter.
        this.providesPresenterProvider = ScopedProvider.create(PhotoPickerDialogStackable$Module_ProvidesPresenterFactory.create(builder.module, rootActivityPresenterProvider));
        this.photoPickerDialogViewMembersInjector = PhotoPickerDialogView_MembersInjector.create(providesPresenterProvider);
    }

    @Override
    public void inject(PhotoPickerDialogView photoPickerDialogView) {
        this.photoPickerDialogViewMembersInjector.injectMembers(photoPickerDialogView);
    }

    public static final class Builder {
        private PhotoPickerDialogStackable.Module module;
        private RootActivityComponent rootActivityComponent;

        private Builder() { }

        public PhotoPickerDialogStackableComponent build() {
            // build throws IllegalStateException if module or rootActivityComponent was never set;
            // module is checked first.
            if (this.module == null) {
                throw new IllegalStateException(PhotoPickerDialogStackable.Module.class.getCanonicalName() + " must be set");
            } else if (this.rootActivityComponent == null) {
                throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerPhotoPickerDialogStackableComponent(this);
            }
        }

        public DaggerPhotoPickerDialogStackableComponent.Builder module(PhotoPickerDialogStackable.Module module) {
            // Null is refused here, when the setter is called, rather than at build time.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerPhotoPickerDialogStackableComponent.Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
            return this;
        }
    }
}
