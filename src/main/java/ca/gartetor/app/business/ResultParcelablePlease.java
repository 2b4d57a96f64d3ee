/*
 * Writes and reads Result fields on a Parcel. Both methods must keep the same order (status, code,
 * tag, then bundle), or values land in the wrong fields.
 */
package ca.gartetor.app.business;

import android.os.Parcel;

public class ResultParcelablePlease {

	public static void writeToParcel(Result instance, Parcel dest, int flags) {
		dest.writeInt(instance.mStatus);
		dest.writeInt(instance.mCode);
		dest.writeString(instance.mViewTag);
		dest.writeBundle(instance.mBundle);
	}

	public static void readFromParcel(Result instance, Parcel source) {
		instance.mStatus = source.readInt();
		instance.mCode = source.readInt();
		instance.mViewTag = source.readString();
		instance.mBundle = source.readBundle();
	}

}
