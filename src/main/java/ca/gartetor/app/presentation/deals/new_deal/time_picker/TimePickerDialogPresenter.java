/*
 * Backs the time picker dialog by holding a result code and a starting hour and minute, pushing
 * the starting values into the view on attach, and returning a Result through goBack on OK or
 * cancel. The OK result carries the chosen time in a Bundle under two fixed keys.
 */
package ca.gartetor.app.presentation.deals.new_deal.time_picker;

import android.os.Bundle;

import ca.gartetor.app.business.Result;
import ca.gartetor.app.presentation.AbstractPresenter;

public class TimePickerDialogPresenter extends AbstractPresenter<TimePickerDialogView>  {

    private int mResultCode;
    private int mHour;
    private int mMinute;

    public TimePickerDialogPresenter(
                                     int resultCode,
                                     int hour,
                                     int minute) {
        mResultCode = resultCode;
        mHour = hour;
        mMinute = minute;
    }

    @Override
    public void onViewAttachedToWindow() {
        // The stored values are never updated, so each attach resets the picker to the time given
        // at construction.
        getView().setHour(mHour);
        getView().setMinute(mMinute);
    }

    /**
     * Takes the time from the view rather than the stored fields; for example, picking 14:05 puts
     * 14 and 5 in the bundle.
     */
    public void onOkBtnClick(int hour, int minute) {
        Result result = new Result(mResultCode,
                "com.tag_taxi.tagtaxi.presentation.request_options.time_picker.TimePickerDialogView", 1);
        Bundle bundle = new Bundle();
        bundle.putInt("com.tag_taxi.tagtaxi.presentation.request_options.time_picker.TimePickerDialogView.EXTRA_HOUR",
                hour);
        bundle.putInt("com.tag_taxi.tagtaxi.presentation.request_options.time_picker.TimePickerDialogView.EXTRA_MINUTE",
                minute);
        result.setBundle(bundle);
        goBack(result);
    }

    public void onCancelBtnClick() {
        goBack(new Result("com.tag_taxi.tagtaxi.presentation.request_options.time_picker.TimePickerDialogView", -1));
    }

    @Override
    public void goBack() {
        this.onCancelBtnClick();
    }
}
