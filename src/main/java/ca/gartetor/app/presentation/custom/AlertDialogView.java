/*
 * Full-screen dialog view that inflates its layout over a translucent background, binds its
 * widgets and forwards button clicks to AlertDialogPresenter, which fills the texts and labels
 * once the view is attached. It swallows every touch so the screen beneath can't be used, and it
 * evens out the two button widths after the first layout.
 */
package ca.gartetor.app.presentation.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.custom.stackable.AlertDialogStackableComponent;

public class AlertDialogView extends PresentedFrameLayout<AlertDialogPresenter> {
    @Bind(R.id.dialog_title)
    public TextView mTitle;

    @Bind(R.id.dialog_message)
    public TextView mMessage;

    @Bind(R.id.dialog_cancel_btn)
    public Button mCancelBtn;

    @Bind(R.id.dialog_ok_btn)
    public Button mOkBtn;

    public AlertDialogView(Context context) {
        super(context);
        ((AlertDialogStackableComponent) DaggerService.get(context)).inject(this);

        // The presenter was injected just above, before anything can attach this view; inflating
        // with this as root returns this view itself.
        View v = inflate(context, R.layout.view_alert_dialog, this);

        setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(getResources().getColor(R.color.black_75));

        // Binding fills mTitle, mMessage and both buttons; the layout listener below and every
        // setter depend on these fields being set here.
        ButterKnife.bind(v);

        // Give both buttons the width of the wider one, once
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Example: cancel measured at 120 px and ok at 90 px gives ok a fixed width of
                // 120; when they are equal or ok is wider, cancel takes ok's width.
                if (mCancelBtn.getMeasuredWidth() > mOkBtn.getMeasuredWidth()) {
                    mOkBtn.setLayoutParams(new LinearLayout.LayoutParams(mCancelBtn.getMeasuredWidth(), mOkBtn.getLayoutParams().height));
                } else {
                    mCancelBtn.setLayoutParams(new LinearLayout.LayoutParams(mOkBtn.getMeasuredWidth(), mCancelBtn.getLayoutParams().height));
                }

                // Removing the listener here stops the new layout params from running this code
                // again on the next layout change.
                removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Nullable
    @Override
    public String getViewName() {
        return null;
    }

    public void setTitle(String titleString) {
        // An empty title collapses the view with GONE rather than leaving a blank gap.
        if (TextUtils.isEmpty(titleString)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(titleString);
        }
    }

    public void setMessage(String stringMessage) {
        if (TextUtils.isEmpty(stringMessage)) {
            mMessage.setVisibility(View.GONE);
        } else {
            mMessage.setText(stringMessage);
        }
    }

    @OnClick(R.id.dialog_cancel_btn)
    public void onCancelButtonClick() {
        presenter.onCancelButtonClick();
    }

    @OnClick(R.id.dialog_ok_btn)
    public void onOkButtonClick() {
        presenter.onOkButtonClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps taps from reaching views behind the dimmed overlay.
        return true;
    }

    public void setNoLabel(String noLabel) {
        // The presenter only calls this with a non-empty label, but an empty one here falls back
        // to the platform's Cancel string.
        if (TextUtils.isEmpty(noLabel))
            mCancelBtn.setText(getContext().getString(android.R.string.cancel));
        else
            mCancelBtn.setText(noLabel);
    }

    public void hideNoLabel() {
        mCancelBtn.setVisibility(GONE);
    }

    public void setYesLabel(String yesLabel) {
        if (TextUtils.isEmpty(yesLabel))
            mOkBtn.setText(getContext().getString(android.R.string.ok));
        else
            mOkBtn.setText(yesLabel);
    }

    public void hideYesLabel() {
        mOkBtn.setVisibility(GONE);
    }

}
