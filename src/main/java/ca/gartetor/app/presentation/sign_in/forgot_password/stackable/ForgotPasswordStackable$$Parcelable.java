/*
 * Lets a ForgotPasswordStackable travel through an Android Parcel. The stackable holds no state,
 * so only a marker int is written: -1 for a null reference and 1 otherwise, and reading a 1 builds
 * a fresh instance. CREATOR rebuilds the wrapper from a Parcel, and getParcel returns the wrapped
 * stackable.
 */
package ca.gartetor.app.presentation.sign_in.forgot_password.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ForgotPasswordStackable$$Parcelable implements Parcelable, ParcelWrapper<ForgotPasswordStackable> {

  public static final Creator$$27 CREATOR = new Creator$$27();

  private ForgotPasswordStackable forgotPasswordStackable;

  public ForgotPasswordStackable$$Parcelable(Parcel parcel$$17) {
      ForgotPasswordStackable forgotPasswordStackable$$0;
      // Must mirror writeToParcel: -1 means null was written, and any other value means an
      // instance follows.
      if (parcel$$17.readInt() == -1) {
          forgotPasswordStackable$$0 = null;
      } else {
          forgotPasswordStackable$$0 = readForgotPasswordStackable(parcel$$17);
      }
      forgotPasswordStackable = forgotPasswordStackable$$0;
  }

  public ForgotPasswordStackable$$Parcelable(ForgotPasswordStackable forgotPasswordStackable$$2) {
      forgotPasswordStackable = forgotPasswordStackable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0120, int flags) {
    if (forgotPasswordStackable == null) { 
        parcel$$0120.writeInt(-1);
    } else {
        parcel$$0120.writeInt(1);
        writeForgotPasswordStackable(forgotPasswordStackable, parcel$$0120, flags);
    }
  }

  private ForgotPasswordStackable readForgotPasswordStackable(Parcel parcel$$219) {
    // Reads nothing from the parcel, matching writeForgotPasswordStackable, which writes nothing;
    // the two must stay in step for the parcel to be read back correctly.
    ForgotPasswordStackable forgotPasswordStackable$$1 = new ForgotPasswordStackable();
    return forgotPasswordStackable$$1;
  }

  private void writeForgotPasswordStackable(ForgotPasswordStackable forgotPasswordStackable$$3, Parcel parcel$$221, int flags$$92) {
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no special objects such as file descriptors.
    return 0;
  }

  @Override
  public ForgotPasswordStackable getParcel() {
    return forgotPasswordStackable;
  }

  public static final class Creator$$27 implements Parcelable.Creator<ForgotPasswordStackable$$Parcelable> {
    @Override
    public ForgotPasswordStackable$$Parcelable createFromParcel(Parcel parcel$$311) {
      return new ForgotPasswordStackable$$Parcelable(parcel$$311);
    }

    @Override
    public ForgotPasswordStackable$$Parcelable[] newArray(int size) {
      return new ForgotPasswordStackable$$Parcelable[size];
    }
  }

}
