/*
 * Turns the photo-picker dialog's button taps into results. Both choices leave the screen through
 * goBack with RESULT_FIRST_USER and a bundle holding the chosen index. A plain back navigation
 * returns RESULT_OK with no bundle.
 */
package ca.gartetor.app.presentation.custom;

import android.app.Activity;
import android.os.Bundle;

import ca.gartetor.app.business.Result;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;

public class PhotoPickerDialogPresenter extends AbstractPresenter<PhotoPickerDialogView> {

    public PhotoPickerDialogPresenter(RootActivityPresenter rootActivityPresenter) {
        super(rootActivityPresenter);
    }

    @Override
    protected void trackScreen() {

    }

    public void onGalleryButtonClick() {
        // Gallery is reported as choice 0.
        goBack(new Result("ca.gartetor.app.presentation.custom.PhotoPickerDialogView", Activity.RESULT_FIRST_USER, getResultBundle(0)));
    }

    public void onCameraClick() {
        // Camera is reported as choice 1.
        goBack(new Result("ca.gartetor.app.presentation.custom.PhotoPickerDialogView", Activity.RESULT_FIRST_USER, getResultBundle(1)));
    }

    private Bundle getResultBundle(int choice){
        Bundle bundle = new Bundle();
        // The key is this class's fully qualified name plus ".EXTRA_CHOICE", so a receiver must
        // build the same key to read the choice.
        bundle.putInt(PhotoPickerDialogPresenter.class.getName() + ".EXTRA_CHOICE", choice);
        return bundle;
    }

    @Override
    public void goBack() {
        goBack(new Result("ca.gartetor.app.presentation.custom.PhotoPickerDialogView", Activity.RESULT_OK, null));
    }
}
