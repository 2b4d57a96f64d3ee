/*
 * Navigation entry for the date picker screen. It carries the ranges to show, builds the screen's
 * dependency component for its scope and creates the view. configureScope combines the parent
 * scope's RootActivityComponent with a Module that passes the ranges to the presenter. It then
 * registers the component under DaggerService's name, which is where the view's constructor looks
 * it up.
 */
package ca.gartetor.app.presentation.deals.new_deal.dates_picker.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.new_deal.dates_picker.DatesPickerPresenter;
import ca.gartetor.app.presentation.deals.new_deal.dates_picker.DatesPickerView;

import com.nordeto.DayRange;

import java.util.ArrayList;

import mortar.MortarScope;

public class DatesPickerStackable implements StackablePath   {

    /**
     * Package-private so the parcel wrapper can read it directly; it may be null.
     */
    ArrayList<DayRange> dayRanges;

    public DatesPickerStackable(ArrayList<DayRange> dayRanges) {
        this.dayRanges = dayRanges;
    }

    /**
     * An inner class, so providesPresenter reads the enclosing stackable's dayRanges at the time
     * it is called.
     */
    public class Module {
        public DatesPickerPresenter providesPresenter(RootActivityPresenter presenter) {
            return new DatesPickerPresenter(presenter, dayRanges);
        }
    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope must hold a RootActivityComponent under DaggerService's name, or the
        // cast fails.
        DatesPickerStackableComponent component = DaggerDatesPickerStackableComponent.builder()
                .rootActivityComponent((RootActivityComponent)parentScope.getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build();
        builder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public DatesPickerView createView(Context context, ViewGroup viewGroup) {
        // The view finds its component through the context, so viewGroup is not used.
        return new DatesPickerView(context);
    }
}
