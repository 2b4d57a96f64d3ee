/*
 * Wraps a PhotoPickerDialogStackable so Android can pass it in a Parcel. Writing puts an int
 * marker, -1 for a null wrapped object and 1 otherwise, and then the object's fields, of which
 * there are none. Reading checks that marker and either leaves the wrapped object null or builds a
 * new one with the no-argument constructor. CREATOR is the entry point Android uses to rebuild
 * wrappers from a Parcel.
 */
package ca.gartetor.app.presentation.custom.stackable;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

// Generated code from Parcel. Do not modify!
public class PhotoPickerDialogStackable$$Parcelable
    implements Parcelable, ParcelWrapper<ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable>
{

  /**
   * Android finds this static field by its exact name, CREATOR, to rebuild wrappers of this type
   * from a Parcel.
   */
  public static final Creator$$1 CREATOR = new Creator$$1();

  /**
   * The wrapped object; it may be null, and that case is carried through the Parcel as the -1
   * marker.
   */
  private ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable photoPickerDialogStackable$$0;

  public PhotoPickerDialogStackable$$Parcelable(android.os.Parcel parcel$$14) {
    ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable photoPickerDialogStackable$$2;
    // Reads the null marker that writeToParcel wrote, so reading must happen in the same order as
    // writing.
    if (parcel$$14.readInt() == -1) {
      photoPickerDialogStackable$$2 = null;
    } else {
      photoPickerDialogStackable$$2 = readca_gartetor_app_presentation_custom_stackable_PhotoPickerDialogStackable(parcel$$14);
    }
    photoPickerDialogStackable$$0 = photoPickerDialogStackable$$2;
  }

  public PhotoPickerDialogStackable$$Parcelable(ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable photoPickerDialogStackable$$4) {
    photoPickerDialogStackable$$0 = photoPickerDialogStackable$$4;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (photoPickerDialogStackable$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeca_gartetor_app_presentation_custom_stackable_PhotoPickerDialogStackable(photoPickerDialogStackable$$0, parcel$$0, flags);
    }
  }

  /**
   * Consumes nothing beyond the marker and returns a fresh instance, because the write side puts
   * no fields after the marker.
   */
  private ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable readca_gartetor_app_presentation_custom_stackable_PhotoPickerDialogStackable(android.os.Parcel parcel$$9) {
    ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable photoPickerDialogStackable$$1 = new ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable();
    return photoPickerDialogStackable$$1;
  }

  /**
   * Writes no data, so one wrapper takes exactly one int in the Parcel.
   */
  private void writeca_gartetor_app_presentation_custom_stackable_PhotoPickerDialogStackable(ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable photoPickerDialogStackable$$5, android.os.Parcel parcel$$7, int flags) {
  }

  @Override
  public int describeContents() {
    // 0 means the content holds no file descriptors.
    return 0;
  }

  @Override
  public ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable getParcel() {
    return photoPickerDialogStackable$$0;
  }

  public static final class Creator$$1 implements android.os.Parcelable.Creator<ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable$$Parcelable>
  {


    @Override
    public ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable$$Parcelable createFromParcel(android.os.Parcel parcel$$16) {
      return new ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable$$Parcelable(parcel$$16);
    }

    @Override
    public ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable$$Parcelable[] newArray(int size) {
      return new ca.gartetor.app.presentation.custom.stackable.PhotoPickerDialogStackable$$Parcelable[size];
    }
  }
}
