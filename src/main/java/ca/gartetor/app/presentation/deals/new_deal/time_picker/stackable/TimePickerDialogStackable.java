/*
 * Describes the time picker dialog as a stackable screen that carries a result code and an initial
 * hour and minute. When the screen's Mortar scope is built, configureScope creates the Dagger
 * component and registers it as the scope's Dagger service. It builds that component from the
 * parent scope's root activity component and a fresh Module. createView builds the dialog view.
 */
package ca.gartetor.app.presentation.deals.new_deal.time_picker.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.deals.new_deal.time_picker.TimePickerDialogPresenter;
import ca.gartetor.app.presentation.deals.new_deal.time_picker.TimePickerDialogView;

import mortar.MortarScope;

public class TimePickerDialogStackable implements StackablePath {

    /**
     * Package-private so the parcel wrapper in this package can write and read these values
     * directly.
     */
    int resultCode;
    int hour;
    int minute;

    public TimePickerDialogStackable(int resultCode, int hour, int minute) {
        this.resultCode = resultCode;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public void configureScope(MortarScope.Builder scopeBuilder, MortarScope parentScope) {
        scopeBuilder
            .withService(DaggerService.SERVICE_NAME,
                DaggerTimePickerDialogStackableComponent.builder()
                    .rootActivityComponent(parentScope.<RootActivityComponent>getService(DaggerService.SERVICE_NAME))
                    .module(new Module())
                    .build());
    }

    @Override
    public TimePickerDialogView createView(Context context, ViewGroup container) {
        return new TimePickerDialogView(context);
    }

    /**
     * An inner class, so each Module reads the resultCode, hour and minute of the stackable that
     * created it, at the moment providesPresenter runs.
     */
    public class Module {

        public TimePickerDialogPresenter providesPresenter() {
            return new TimePickerDialogPresenter(resultCode, hour, minute);
        }
    }
}
