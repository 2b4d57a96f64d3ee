/*
 * Wraps a VoucherViewStackable so it can travel through an Android Parcel via Parceler's
 * ParcelWrapper interface. Writing emits a marker int, -1 for a null path and 1 otherwise, then
 * the deal and order as nested Parcelables. Reading consumes the marker and, unless it is -1,
 * reads the two values back in the same order and rebuilds the path through its two-argument
 * constructor. CREATOR lets the platform rebuild the wrapper from a parcel.
 */
package ca.gartetor.app.presentation.orders.vouchers.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.Order;

import org.parceler.ParcelWrapper;

public class VoucherViewStackable$$Parcelable implements Parcelable, ParcelWrapper<ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackable> {

  private ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackable voucherViewStackable$$0;

  public VoucherViewStackable$$Parcelable(Parcel parcel$$3) {
    ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackable voucherViewStackable$$1;
    // Any marker other than -1 counts as present, so this check has to stay in step with the
    // values writeToParcel emits.
    if (parcel$$3.readInt() == -1) {
      voucherViewStackable$$1 = null;
    } else {
      voucherViewStackable$$1 = readca_gartetor_app_presentation_orders_vouchers_stackable_VoucherViewStackable(parcel$$3);
    }
    voucherViewStackable$$0 = voucherViewStackable$$1;
  }

  public VoucherViewStackable$$Parcelable(ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackable voucherViewStackable$$2) {
    voucherViewStackable$$0 = voucherViewStackable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (voucherViewStackable$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeca_gartetor_app_presentation_orders_vouchers_stackable_VoucherViewStackable(voucherViewStackable$$0, parcel$$0, flags);
    }
  }

  private ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackable readca_gartetor_app_presentation_orders_vouchers_stackable_VoucherViewStackable(Parcel parcel$$1) {
    // Reads must mirror the write order, deal first and then order; this wrapper's class loader is
    // used to resolve the concrete Parcelable classes.
    ca.gartetor.app.model.Deal deal$$0 = (ca.gartetor.app.model.Deal)parcel$$1.readParcelable(VoucherViewStackable$$Parcelable.class.getClassLoader());
    ca.gartetor.app.model.Order order$$0 = (ca.gartetor.app.model.Order)parcel$$1.readParcelable(VoucherViewStackable$$Parcelable.class.getClassLoader());
    ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackable voucherViewStackable$$4 = new ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackable(deal$$0, order$$0);
    return voucherViewStackable$$4;
  }

  private void writeca_gartetor_app_presentation_orders_vouchers_stackable_VoucherViewStackable(ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackable voucherViewStackable$$5, Parcel parcel$$2, int flags) {
    // The fields are read directly, which works because they are package-private in the same
    // package.
    parcel$$2.writeParcelable(voucherViewStackable$$5.deal, flags);
    parcel$$2.writeParcelable(voucherViewStackable$$5.order, flags);
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackable getParcel() {
    return voucherViewStackable$$0;
  }

  /**
   * Android looks up a static field named CREATOR to rebuild Parcelables; newArray returns an
   * array whose slots are all null.
   */
  public static final Creator$$22 CREATOR = new Creator$$22();

  public static final class Creator$$22 implements Parcelable.Creator<VoucherViewStackable$$Parcelable> {
    @Override
    public VoucherViewStackable$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new VoucherViewStackable$$Parcelable(parcel$$4);
    }

    @Override
    public VoucherViewStackable$$Parcelable[] newArray(int size) {
      return new VoucherViewStackable$$Parcelable[size];
    }
  }
}
