/*
 * Adapts the time picker module to Dagger's Factory interface. Each get() calls providesPresenter
 * on the stored module and turns a null result into a NullPointerException, so callers never
 * receive null. The time picker component wraps this factory in a scoped provider, which caches
 * the first result.
 */
package ca.gartetor.app.presentation.deals.new_deal.time_picker.stackable;

import ca.gartetor.app.presentation.deals.new_deal.time_picker.TimePickerDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimePickerDialogStackable$Module_ProvidesPresenterFactory implements Factory<TimePickerDialogPresenter> {
    private final TimePickerDialogStackable.Module module;

    public TimePickerDialogStackable$Module_ProvidesPresenterFactory(TimePickerDialogStackable.Module module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TimePickerDialogPresenter get() {
        return Preconditions.checkNotNull(
            module.providesPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TimePickerDialogPresenter> create(TimePickerDialogStackable.Module module) {
        return new TimePickerDialogStackable$Module_ProvidesPresenterFactory(module);
    }
}
