/*
 * Lets a PaymentInformationStackable cross an Android Parcel. writeToParcel writes a presence
 * marker and then the stackable's bundle and four strings, and the Parcel constructor reads them
 * back in the same order. CREATOR is what the platform calls to rebuild the wrapper. getParcel
 * returns the wrapped stackable, which is null when null was written.
 */
package ca.gartetor.app.presentation.settings.personal_information.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PaymentInformationStackable$$Parcelable implements Parcelable, ParcelWrapper<PaymentInformationStackable>
{


	private PaymentInformationStackable stackable;

	public PaymentInformationStackable$$Parcelable(PaymentInformationStackable wrapped)
	{
		stackable = wrapped;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// -1 marks a null stackable. Any other marker value makes the reader expect the five
		// fields.
		if (stackable == null)
		{
			parcel . writeInt(-1);
		}
		else
		{
			parcel . writeInt(1);
			writestackable(stackable, parcel, flags);
		}
	}

	private void writestackable(PaymentInformationStackable paymentInformationStackable, Parcel parcel, int flags)
	{
		// This order must match the constructor arguments in readstackable: bundle, card number,
		// expiry month, expiry year, cvv.
		parcel . writeBundle(paymentInformationStackable . bundle);
		parcel . writeString(paymentInformationStackable . cardNumber);
		parcel . writeString(paymentInformationStackable . expiryMonth);
		parcel . writeString(paymentInformationStackable . expiryYear);
		parcel . writeString(paymentInformationStackable . cvv);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}


	public PaymentInformationStackable$$Parcelable(Parcel parcel)
	{
		PaymentInformationStackable read;
		if (parcel . readInt()==-1)
		{
			read = null;
		}
		else
		{
			read = readstackable(parcel);
		}
		stackable = read;
	}

	private PaymentInformationStackable readstackable(Parcel parcel)
	{
		PaymentInformationStackable paymentInformationStackable;
		// The class loader lets readBundle resolve any custom Parcelable types stored in the
		// bundle.
		paymentInformationStackable = new PaymentInformationStackable(parcel . readBundle(PaymentInformationStackable$$Parcelable . class . getClassLoader()), parcel . readString(), parcel . readString(), parcel . readString(), parcel . readString());
		return paymentInformationStackable;
	}

	public static final Creator$$24 CREATOR = new Creator$$24();

	@Override
	public PaymentInformationStackable getParcel()
	{
		return stackable;
	}

	public static final class Creator$$24 implements Parcelable.Creator<PaymentInformationStackable$$Parcelable>
	{
		@Override
		public PaymentInformationStackable$$Parcelable createFromParcel(Parcel parcel)
		{
			return new PaymentInformationStackable$$Parcelable(parcel);
		}

		@Override
		public PaymentInformationStackable$$Parcelable[] newArray(int size)
		{
			return new PaymentInformationStackable$$Parcelable[size];
		}
	}
}
