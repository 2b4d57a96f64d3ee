/*
 * Wraps a NewDealStackable so it can cross an Android Parcel. It writes a presence flag and then
 * the deal, dealId and mode, and it rebuilds the object from those values in the same order. A
 * null path is written as just the flag -1 and read back as null.
 */
package ca.gartetor.app.presentation.deals.new_deal.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import ca.gartetor.app.model.Deal;

import org.parceler.ParcelWrapper;

public class NewDealStackable$$Parcelable
    implements Parcelable, ParcelWrapper<NewDealStackable>
{

  private NewDealStackable newDealStackable$$0;

  /**
   * Android looks up this static field named CREATOR to rebuild the wrapper from a Parcel.
   */
  public final static Creator$$16 CREATOR = new Creator$$16();

  public NewDealStackable$$Parcelable(Parcel parcel) {
    // Any flag other than -1 means a path follows; writeToParcel writes 1 in that case.
    newDealStackable$$0 = (parcel.readInt() == -1) ? 
        null : 
        readNewDealStackable(parcel);
  }

  public NewDealStackable$$Parcelable(NewDealStackable newDealStackable$$1) {
    newDealStackable$$0 = newDealStackable$$1;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (newDealStackable$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeNewDealStackable(newDealStackable$$0, 
          parcel, flags);
    }
  }

  private NewDealStackable readNewDealStackable(Parcel parcel) {
    // Reads must mirror the order in writeNewDealStackable: deal, then dealId, then mode; swapping
    // any two would misread the stream.
    Deal deal = ((Deal) parcel.readParcelable((NewDealStackable$$Parcelable.class
      .getClassLoader())));
    NewDealStackable newDealStackable;
    newDealStackable = new NewDealStackable(deal, parcel.readString(), parcel.readInt());

    return newDealStackable;
  }

  private void writeNewDealStackable(NewDealStackable newDealStackable, Parcel parcel, int flags) {
    // Reads the path's package-private fields directly, which works only because this class shares
    // their package.
    parcel.writeParcelable(newDealStackable.deal, flags);

    parcel.writeString(newDealStackable.dealId);
    parcel.writeInt(newDealStackable.mode);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public NewDealStackable getParcel() {
    return newDealStackable$$0;
  }

  public static final class Creator$$16 implements Parcelable.Creator<NewDealStackable$$Parcelable>
  {

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public NewDealStackable$$Parcelable createFromParcel(Parcel parcel) {
      return new NewDealStackable$$Parcelable(parcel);
    }

    @Override
    public NewDealStackable$$Parcelable[] newArray(int size) {
      return new NewDealStackable$$Parcelable[size] ;
    }

  }

}
