/*
 * Parse-backed tax rates (gst, pst, hst) for a province. It is Parcelable through
 * TaxParcelablePlease, which writes nothing, so a parceled Tax is recreated empty.
 */
package ca.gartetor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Tax")
public class Tax extends ParseObject implements Parcelable {

    /**
     * Parse subclasses need a public no-argument constructor, and the Creator below also uses it.
     */
    public Tax() {
        super();
    }

    /**
     * Missing rates read as 0 through getDouble.
     */
    public double getGst() {
        return getDouble("gst");
    }

    public double getPst() {
        return getDouble("pst");
    }

    public double getHst() {
        return getDouble("hst");
    }

    public String getProvince() {
        return getString("province");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TaxParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Tax> CREATOR = new Creator<Tax>() {
        public Tax createFromParcel(Parcel source) {
            Tax target = new Tax();
            TaxParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Tax[] newArray(int size) {
            return new Tax[size];
        }
    };
}
