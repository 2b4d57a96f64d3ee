/*
 * Lets a customer login path cross an Android Parcel by wrapping it. Writing records only whether
 * the wrapped instance exists, and reading rebuilds an empty instance or null from that flag.
 * CREATOR is how Android rebuilds the wrapper, and getParcel returns the path inside it.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CustomerLoginStackable$$Parcelable
    implements Parcelable, ParcelWrapper<CustomerLoginStackable>
{

    private CustomerLoginStackable customerLoginStackable$$0;
    /**
     * Android requires a public static CREATOR field to unparcel this type.
     */
    public static final Creator$$28 CREATOR = new Creator$$28();

    public CustomerLoginStackable$$Parcelable(Parcel parcel$$0) {
        CustomerLoginStackable customerLoginStackable$$1 = null;
        // The first int is a presence flag: −1 means null, and any other value means a fresh
        // instance.
        if (parcel$$0 .readInt() == -1) {
            customerLoginStackable$$1 = null;
        } else {
            customerLoginStackable$$1 = readCustomerLoginStackable(parcel$$0);
        }
        customerLoginStackable$$0 = customerLoginStackable$$1;
    }

    public CustomerLoginStackable$$Parcelable(CustomerLoginStackable customerLoginStackable$$2) {
        customerLoginStackable$$0 = customerLoginStackable$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // The flag is written here so that the reading constructor can tell null apart from an
        // instance.
        if (customerLoginStackable$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeCustomerLoginStackable(customerLoginStackable$$0, parcel$$1, flags);
        }
    }

    private CustomerLoginStackable readCustomerLoginStackable(Parcel parcel$$2) {
        // No fields are read, so each instance comes back in its default state.
        CustomerLoginStackable customerLoginStackable$$4 = new CustomerLoginStackable();
        return customerLoginStackable$$4;
    }

    /**
     * Nothing is written after the flag, so the state of the path is not carried across.
     */
    private void writeCustomerLoginStackable(CustomerLoginStackable customerLoginStackable$$3, Parcel parcel$$5, int flags) {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the wrapper holds no file descriptors.
        return  0;
    }

    @Override
    public CustomerLoginStackable getParcel() {
        return customerLoginStackable$$0;
    }

    public static final class Creator$$28
        implements Parcelable.Creator<CustomerLoginStackable$$Parcelable>
    {

        @Override
        public CustomerLoginStackable$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new CustomerLoginStackable$$Parcelable(parcel$$3);
        }

        @Override
        public CustomerLoginStackable$$Parcelable[] newArray(int size) {
            return new CustomerLoginStackable$$Parcelable[size] ;
        }

    }

}
