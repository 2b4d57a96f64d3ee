/*
 * Shows a time picker with cancel and OK buttons over a full-screen R.color.black_75 backdrop and
 * forwards the user's choice to a TimePickerDialogPresenter. The constructor injects the presenter
 * from the context's Dagger component, inflates and binds the layout, and matches the picker's
 * 12/24-hour mode to the device setting. On attach the presenter sets the starting time. The
 * buttons send the picked time or a cancel back to the presenter.
 */
package ca.gartetor.app.presentation.deals.new_deal.time_picker;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.presentation.deals.new_deal.time_picker.stackable.DaggerTimePickerDialogStackableComponent;

public class TimePickerDialogView extends PresentedLinearLayout<TimePickerDialogPresenter> {

    @Nullable @Override
    public String getViewName() {
        return null;
    }

    @Bind(R.id.dialog_time_picker_id) public TimePicker mTimePicker;
    @Bind(R.id.dialog_time_picker_cancel_btn) public Button mCancelBtn;
    @Bind(R.id.dialog_time_picker_ok_btn)public Button mOkBtn;

    public TimePickerDialogView(Context context) {
        super(context);

        ((DaggerTimePickerDialogStackableComponent) DaggerService.get(context)).inject(this);

        // With this view as root, the layout is attached to it and the root is returned, so view
        // and this are the same object.
        View view = inflate(context, R.layout.dialog_time_picker, this);

        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setGravity(Gravity.CENTER);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_75));
        // Binding must follow the inflate, because the picker and buttons exist only once the
        // layout is added; the picker call below relies on it.
        ButterKnife.bind(view);
        mTimePicker.setIs24HourView(DateFormat.is24HourFormat(context));

        // Make both buttons as wide as the wider one, once the first layout pass is done
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // For example, a cancel width of 240 and an OK width of 180 set OK to 240; when
                // the widths are equal, cancel is set to OK's width, which changes nothing. The
                // new params carry only width and height.
                if (mCancelBtn.getMeasuredWidth() > mOkBtn.getMeasuredWidth()) {
                    mOkBtn.setLayoutParams(new LinearLayout.LayoutParams(mCancelBtn.getMeasuredWidth(), mOkBtn.getLayoutParams().height));
                }
                else {
                    mCancelBtn.setLayoutParams(new LinearLayout.LayoutParams(mOkBtn.getMeasuredWidth(), mCancelBtn.getLayoutParams().height));
                }
                // Removed after one run, so later layout changes do not match the widths again.
                removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onViewAttachedToWindow();
    }

    public void setHour(int hour) {
        // setHour exists from API 23 (M); older releases use the deprecated setCurrentHour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            mTimePicker.setHour(hour);
        else mTimePicker.setCurrentHour(hour);
    }

    public void setMinute(int minute) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            mTimePicker.setMinute(minute);
        else mTimePicker.setCurrentMinute(minute);
    }

    @OnClick(R.id.dialog_time_picker_ok_btn) public void onOkBtnClick() {
        // Reads the picker's current time with the getter for the running API level; the older
        // getters return Integer, which is unboxed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            presenter.onOkBtnClick(mTimePicker.getHour(), mTimePicker.getMinute());
        else presenter.onOkBtnClick(mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
    }

    @OnClick(R.id.dialog_time_picker_cancel_btn) public void onCancelBtnClick() {
        presenter.onCancelBtnClick();
    }

    // Consume all touches so they don't reach the views behind the dialog
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
