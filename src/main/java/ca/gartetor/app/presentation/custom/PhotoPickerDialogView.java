/*
 * Shows a full-screen dimmed dialog offering two picture sources. The constructor injects the
 * presenter, inflates the shared alert-dialog layout, binds its views, hides the title and
 * relabels the buttons as gallery and camera. Button taps go to the presenter; a touch that
 * reaches the layout itself counts as back navigation.
 */
package ca.gartetor.app.presentation.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackableComponent;

public class PhotoPickerDialogView extends PresentedFrameLayout<PhotoPickerDialogPresenter> {

    @Bind(R.id.dialog_title)            public TextView mTitle;
    @Bind(R.id.dialog_message)          public TextView mMessage;
    @Bind(R.id.dialog_cancel_btn)       public Button mGalleryBtn;
    @Bind(R.id.dialog_ok_btn)           public Button mCameraBtn;

	public PhotoPickerDialogView(Context context) {
		super(context);

        //Injection
        DaggerService.<PhotoPickerDialogStackableComponent>get(context).inject(this);

		View v = View.inflate(context, R.layout.view_alert_dialog,this);

        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

		setBackgroundColor(getResources().getColor(R.color.black_75));

        // Binding must follow inflation, because the lines below read the bound fields straight
        // away and would otherwise find them null.
        ButterKnife.bind(v);

        // Runs once, after the first layout, and gives both buttons the wider measured width. For
        // example, gallery at 240px and camera at 180px sets camera to 240px. On a tie, gallery is
        // reset to the same width. The listener then removes itself.
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // use the largest width for both
                if (mGalleryBtn.getMeasuredWidth() > mCameraBtn.getMeasuredWidth()) {
                    mCameraBtn.setLayoutParams(new LinearLayout.LayoutParams(mGalleryBtn.getMeasuredWidth(), mCameraBtn.getLayoutParams().height));
                } else {
                    mGalleryBtn.setLayoutParams(new LinearLayout.LayoutParams(mCameraBtn.getMeasuredWidth(), mGalleryBtn.getLayoutParams().height));
                }

                removeOnLayoutChangeListener(this);
            }
        });

        mTitle.setVisibility(View.GONE);

        mMessage.setText(getContext().getString(R.string.select_picture_mode));

        mGalleryBtn.setText(getContext().getString(R.string.gallery));

        mCameraBtn.setText(getContext().getString(R.string.camera));

	}

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }


    @Override
    public String getViewName() {
        return null;
    }

    @OnClick(R.id.dialog_cancel_btn)
    public void onCancelButtonClick(){
        presenter.onGalleryButtonClick();
    }

    @OnClick(R.id.dialog_ok_btn)
    public void onOkButtonClick(){
        presenter.onCameraClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN triggers back. Returning true claims the whole gesture, so touches do
        // not pass through the dim background.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onBackPressed();
        }
        return true;
    }
}
