/*
 * Describes the photo picker dialog as a stackable screen. When the screen's scope is built, it
 * creates a dependency component that draws on the parent RootActivityComponent and holds this
 * screen's Module. createView then builds the dialog view. The Module turns the root presenter
 * into the dialog's presenter.
 */
package ca.gartetor.app.presentation.custom.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.custom.PhotoPickerDialogPresenter;
import ca.gartetor.app.presentation.custom.PhotoPickerDialogView;

import mortar.MortarScope;

public class PhotoPickerDialogStackable implements StackablePath {

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope's Dagger service must be a RootActivityComponent, or the cast fails.
        // The new component is registered under the same service name, so views in this scope get
        // it through DaggerService.
        builder.withService(DaggerService.SERVICE_NAME,
                DaggerPhotoPickerDialogStackableComponent.builder()
                        .rootActivityComponent((RootActivityComponent) parentScope.getService(DaggerService.SERVICE_NAME))
                        .module(new Module())
                        .build());
    }

    @Override
    public PhotoPickerDialogView createView(Context context, ViewGroup container) {
        return new PhotoPickerDialogView(context);
    }

    /**
     * Non-static inner class, so every Module is bound to an outer instance; configureScope
     * creates it through the current object.
     */
    public class Module {

        public PhotoPickerDialogPresenter providesPresenter(RootActivityPresenter rootActivityPresenter) {
            return new PhotoPickerDialogPresenter(rootActivityPresenter);
        }

    }

}
