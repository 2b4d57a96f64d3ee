/*
 * Lets a ListOrdersStackable travel through an Android Parcel by saving only its order type. The
 * wrapper holds the stackable, and writeToParcel writes a null marker followed by the type's enum
 * name. The Parcel constructor, reached through CREATOR, reverses this and rebuilds the stackable
 * from the type alone. getParcel returns the wrapped stackable.
 */
package ca.gartetor.app.presentation.orders.list_orders.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import ca.gartetor.app.model.Order;

import org.parceler.ParcelWrapper;

public class ListOrdersStackable$$Parcelable implements Parcelable, ParcelWrapper<ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable> {

    private ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable listOrdersStackable$Type$$0;

    public ListOrdersStackable$$Parcelable(android.os.Parcel parcel$$0) {
        ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable listOrdersStackable$Type$$1;
        // -1 marks a null stackable; any other int means a type string follows.
        if ((parcel$$0.readInt() == -1)) {
            listOrdersStackable$Type$$1 = null;
        } else {
            listOrdersStackable$Type$$1 = readca_gartetor_app_presentation_orders_list_orders_stackable_ListOrdersStackable(parcel$$0);
        }
        listOrdersStackable$Type$$0 = listOrdersStackable$Type$$1;
    }

    public ListOrdersStackable$$Parcelable(ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable listOrdersStackable$Type$$4) {
        listOrdersStackable$Type$$0 = listOrdersStackable$Type$$4;
    }

    @Override
    public int describeContents() {
        // Reports no special contents in the written data.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags$$0) {
        // The layout is an int marker, -1 for null and 1 otherwise, then the type name. Example: a
        // stackable with a null type writes 1 and a null string, and reads back as a stackable
        // with a null type, not as null.
        if ((listOrdersStackable$Type$$0 == null)) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeca_gartetor_app_presentation_orders_list_orders_stackable_ListOrdersStackable(listOrdersStackable$Type$$0, parcel$$1, flags$$0);
        }
    }

    /**
     * Reads the enum name written by the matching write method. A null string gives a null type,
     * and a name that Order.Type does not declare makes Enum.valueOf throw
     * IllegalArgumentException.
     */
    private ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable readca_gartetor_app_presentation_orders_list_orders_stackable_ListOrdersStackable(android.os.Parcel parcel$$2) {
        ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable listOrdersStackable$Type$$2;
        String type$$1 = parcel$$2.readString();
        Order.Type type = (type$$1 == null) ? null : Enum.valueOf(Order.Type.class, type$$1);
        listOrdersStackable$Type$$2 = new ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable(type);
        return listOrdersStackable$Type$$2;
    }

    private void writeca_gartetor_app_presentation_orders_list_orders_stackable_ListOrdersStackable(ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable listOrdersStackable$Type$$3, android.os.Parcel parcel$$3, int flags$$1) {
        // Stores the constant's name rather than its ordinal, so the read side looks it up by
        // name.
        parcel$$3.writeString(((listOrdersStackable$Type$$3.type) == null) ? null : listOrdersStackable$Type$$3.type.name());
    }

    @Override
    public ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable getParcel() {
        return listOrdersStackable$Type$$0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator$$20 CREATOR = new Creator$$20();

    public static final class Creator$$20 implements Parcelable.Creator<ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable$$Parcelable> {


        @Override
        public ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new ListOrdersStackable$$Parcelable(parcel$$4);
        }

        @Override
        public ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable$$Parcelable[] newArray(int size) {
            return new ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable$$Parcelable[size];
        }
    }
}
