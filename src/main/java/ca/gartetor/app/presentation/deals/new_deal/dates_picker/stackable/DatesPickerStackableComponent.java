/*
 * The one injection entry point, called from the view's constructor to receive its presenter.
 */
package ca.gartetor.app.presentation.deals.new_deal.dates_picker.stackable;

import ca.gartetor.app.presentation.deals.new_deal.dates_picker.DatesPickerView;

public interface DatesPickerStackableComponent {
    void inject(DatesPickerView view);
}
