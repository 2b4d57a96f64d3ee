/*
 * Parcelable result value carrying a status, an optional code, a view tag and a Bundle; the parcel
 * reading and writing is delegated to ResultParcelablePlease.
 */
package ca.gartetor.app.business;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Result implements Parcelable {
    /**
     * Rebuilds an instance through the no-argument constructor, then fills the fields in the order
     * ResultParcelablePlease wrote them.
     */
    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            Result target = new Result();
            ResultParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public int mStatus;
    public int mCode;
    public String mViewTag;
    public Bundle mBundle;

    public Result() {
    }

    /**
     * Constructors that omit the code leave mCode at 0, and those that omit the bundle leave
     * mBundle null.
     */
    public Result(String viewTag, int status) {
        mViewTag = viewTag;
        mStatus = status;
    }

    public Result(int code, String viewTag, int status) {
        mViewTag = viewTag;
        mStatus = status;
        mCode = code;
    }

    public Result(String viewTag, int status, Bundle bundle) {
        this(viewTag, status);
        mBundle = bundle;
    }

    /**
     * Only status 1 counts as success; any other value, including the default 0, does not.
     */
    public boolean isOk() {
        return mStatus == 1;
    }

    public String getViewTag() {
        return mViewTag;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ResultParcelablePlease.writeToParcel(this, dest, flags);
    }
}
