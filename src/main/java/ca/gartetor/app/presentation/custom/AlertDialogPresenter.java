/*
 * Holds one alert dialog's texts, button labels and caller data, fills the AlertDialogView once it
 * is attached, and closes the dialog by going back with a Result coded -1 for cancel and 1 for ok.
 * The result bundle carries the dialog id plus any caller data, so the receiver can tell which
 * dialog answered.
 */
package ca.gartetor.app.presentation.custom;

import android.os.Bundle;
import android.text.TextUtils;

import ca.gartetor.app.business.Result;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;

public class AlertDialogPresenter extends AbstractPresenter<AlertDialogView> {
    private String mId;
    private String mTitle;
    private String mMessage;
    private String mNoLabel;
    private String mYesLabel;
    private boolean mCanceleable;
    private Bundle mData;

    public AlertDialogPresenter(String title, String message, String id, String noLabel, String yesLabel, boolean canceleable, Bundle data, RootActivityPresenter rootActivityPresenter) {
        super(rootActivityPresenter);
        mTitle = title;
        mMessage = message;
        // An empty or null id falls back to the AlertDialogView class name, so every result bundle
        // carries a non-empty id.
        if (!TextUtils.isEmpty(id))
            mId = id;
        else
            mId = AlertDialogView.class.getName();

        mNoLabel = noLabel;
        mYesLabel = yesLabel;
        mCanceleable = canceleable;
        mData = data;
    }

    @Override
    public void onViewAttachedToWindow() {
        getView().setTitle(mTitle);
        getView().setMessage(mMessage);
        // An empty label hides its button instead of showing default text.
        if (!TextUtils.isEmpty(mNoLabel))
            getView().setNoLabel(mNoLabel);
        else
            getView().hideNoLabel();


        if (!TextUtils.isEmpty(mYesLabel))
            getView().setYesLabel(mYesLabel);
        else
            getView().hideYesLabel();
    }

    public void onCancelButtonClick() {
        goBack(new Result(AlertDialogView.class.getName(), -1, getResultBundle()));
    }

    public void onOkButtonClick() {
        goBack(new Result(AlertDialogView.class.getName(), 1, getResultBundle()));
    }

    private Bundle getResultBundle() {
        Bundle resultBundle = new Bundle();
        resultBundle.putString("ca.gartetor.app.presentation.custom.AlertDialogView.EXTRA_ID", mId);
        if (mData != null) {
            resultBundle.putAll(mData);
        }

        return resultBundle;
    }

    @Override
    public void goBack() {
        // A cancelable dialog turns back into a cancel and returns a -1 Result; otherwise back
        // falls through to the base behaviour.
        if (mCanceleable)
            onCancelButtonClick();
        else
            super.goBack();
    }
}
