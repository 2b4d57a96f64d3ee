/*
 * Copies every field of a Transaction to and from an Android Parcel in one fixed sequence, so a
 * Transaction can be passed through a Parcel and rebuilt. A Parcel stores values by position and
 * keeps no field names, so writeToParcel and readFromParcel must handle the same fields in the
 * same order and with the same types. If a field is added to or reordered in one method but not
 * the other, every later value is misread. A nullable Date is written as a presence byte, followed
 * by its epoch milliseconds only when the date is present.
 */
package ca.gartetor.app.model;

import android.os.Parcel;

import java.util.Date;

@SuppressWarnings("ALL")
public class TransactionParcelablePlease {

    public static void writeToParcel(Transaction target, Parcel dest, int flags) {
        dest.writeString(target.mId);
        // The byte is 1 for a non-null date, and a long follows it; 0 means no long follows. For
        // example, a transaction that was never redeemed writes only a 0 at the redeemedAt slot.
        dest.writeByte((byte) (target.mTransactedAt != null ? 1 : 0));
        if (target.mTransactedAt != null) {
            dest.writeLong(target.mTransactedAt.getTime());
        }
        dest.writeString(target.mTransactionName);
        dest.writeDouble(target.mPrice);
        dest.writeInt(target.mQuantity);
        dest.writeDouble(target.mSubtotal);
        dest.writeDouble(target.mGst);
        dest.writeDouble(target.mPst);
        dest.writeDouble(target.mHst);
        dest.writeDouble(target.mGrossTotal);
        dest.writeDouble(target.mUbiCommission);
        dest.writeDouble(target.mNetTotal);
        dest.writeString(target.mTransactionCode);
        dest.writeString(target.mBuyerContact);
        dest.writeByte((byte) (target.mRedeemedAt != null ? 1 : 0));
        if (target.mRedeemedAt != null) {
            dest.writeLong(target.mRedeemedAt.getTime());
        }
        dest.writeByte((byte) (target.mRedeemedBy != null ? 1 : 0));
        if (target.mRedeemedBy != null) {
            dest.writeLong(target.mRedeemedBy.getTime());
        }
        // The boolean is stored as a byte, 1 for true and 0 for false, to match the comparison
        // with 1 on read.
        dest.writeByte((byte) (target.mIsDutyFree ? 1 : 0));
        dest.writeDouble(target.mCommissionTax);
        dest.writeDouble(target.mStripeFee);
    }

    public static void readFromParcel(Transaction target, Parcel in) {
        target.mId = in.readString();
        // The presence byte decides whether a long must be consumed next. Reading a long without
        // this check would misalign every later read.
        boolean mTransactedAtNullHelper = in.readByte() == 1;
        if (mTransactedAtNullHelper) {
            long mTransactedAtLongHelper = in.readLong();
            // The Date is rebuilt from milliseconds, so only the instant is restored.
            target.mTransactedAt = new Date(mTransactedAtLongHelper);
        } else {
            target.mTransactedAt = null;
        }
        target.mTransactionName = in.readString();
        target.mPrice = in.readDouble();
        target.mQuantity = in.readInt();
        target.mSubtotal = in.readDouble();
        target.mGst = in.readDouble();
        target.mPst = in.readDouble();
        target.mHst = in.readDouble();
        target.mGrossTotal = in.readDouble();
        target.mUbiCommission = in.readDouble();
        target.mNetTotal = in.readDouble();
        target.mTransactionCode = in.readString();
        target.mBuyerContact = in.readString();
        boolean mRedeemedAtNullHelper = in.readByte() == 1;
        if (mRedeemedAtNullHelper) {
            long mRedeemedAtLongHelper = in.readLong();
            target.mRedeemedAt = new Date(mRedeemedAtLongHelper);
        } else {
            target.mRedeemedAt = null;
        }
        boolean mRedeemedByNullHelper = in.readByte() == 1;
        if (mRedeemedByNullHelper) {
            long mRedeemedByLongHelper = in.readLong();
            target.mRedeemedBy = new Date(mRedeemedByLongHelper);
        } else {
            target.mRedeemedBy = null;
        }
        // Any byte other than 1 reads as false.
        target.mIsDutyFree = in.readByte() == 1;
        target.mCommissionTax = in.readDouble();
        target.mStripeFee = in.readDouble();
    }
}
