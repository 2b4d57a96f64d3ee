/*
 * Builds the Dagger graph behind the time picker dialog screen. A Builder collects the screen's
 * module and the root activity component, and build() checks that both were given before it calls
 * the private constructor. initialize wraps the module's presenter factory in a ScopedProvider and
 * passes that provider to the view's members injector. inject(view) then fills the view's injected
 * fields through that injector.
 */
package ca.gartetor.app.presentation.deals.new_deal.time_picker.stackable;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.deals.new_deal.time_picker.TimePickerDialogPresenter;
import ca.gartetor.app.presentation.deals.new_deal.time_picker.TimePickerDialogView;
import ca.gartetor.app.presentation.deals.new_deal.time_picker.TimePickerDialogView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerTimePickerDialogStackableComponent implements TimePickerDialogStackableComponent {
    /**
     * ScopedProvider keeps the first presenter the module makes, so every view injected by one
     * component instance gets that same presenter.
     */
    private Provider<TimePickerDialogPresenter> providesPresenterProvider;
    private MembersInjector<TimePickerDialogView> timePickerDialogViewMembersInjector;

    private DaggerTimePickerDialogStackableComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The presenter provider is assigned first because the members injector is created from it
        // on the next statement; swapping the two would hand the injector null.
        this.providesPresenterProvider =
            ScopedProvider.create(TimePickerDialogStackable$Module_ProvidesPresenterFactory.create(
                builder.module));
        this.timePickerDialogViewMembersInjector =
            TimePickerDialogView_MembersInjector.create(providesPresenterProvider);
    }

    public void inject(TimePickerDialogView view) {
        timePickerDialogViewMembersInjector.injectMembers(view);
    }

    public static final class Builder {
        private TimePickerDialogStackable.Module module;
        private RootActivityComponent rootActivityComponent;

        private Builder() {
        }

        /**
         * Module is checked before the root component, so when neither was set the message names
         * the module class.
         */
        public TimePickerDialogStackableComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                    TimePickerDialogStackable.Module.class.getCanonicalName() + " must be set");
            }
            if (rootActivityComponent == null) {
                throw new IllegalStateException(RootActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTimePickerDialogStackableComponent(this);
        }

        public Builder module(TimePickerDialogStackable.Module module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
            this.rootActivityComponent = Preconditions.checkNotNull(rootActivityComponent);
            return this;
        }
    }
}
