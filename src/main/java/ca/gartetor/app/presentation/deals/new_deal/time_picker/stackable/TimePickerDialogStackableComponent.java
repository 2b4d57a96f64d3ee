/*
 * Declares the component type that the time picker screen's Dagger builder returns.
 */
package ca.gartetor.app.presentation.deals.new_deal.time_picker.stackable;

public interface TimePickerDialogStackableComponent {
}
