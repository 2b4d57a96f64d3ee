/*
 * Dependency component that injects its members into a PhotoPickerDialogView.
 */
package ca.gartetor.app.presentation.custom.stackable;

import ca.gartetor.app.presentation.custom.PhotoPickerDialogView;

public interface PhotoPickerDialogStackableComponent {

    void inject(PhotoPickerDialogView target);

}
