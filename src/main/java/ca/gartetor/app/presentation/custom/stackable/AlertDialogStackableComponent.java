/*
 * Component contract for supplying an AlertDialogView with its dependencies.
 */
package ca.gartetor.app.presentation.custom.stackable;

import ca.gartetor.app.presentation.custom.AlertDialogView;

public interface AlertDialogStackableComponent {

    void inject(AlertDialogView alertDialogView);
}
