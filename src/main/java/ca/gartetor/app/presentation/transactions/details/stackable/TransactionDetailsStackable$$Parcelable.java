/*
 * Lets a TransactionDetailsStackable travel in an Android Parcel by writing and reading only its
 * transaction. The format is an int marker, -1 for a null stackable and 1 otherwise, followed by
 * the transaction as a Parcelable. The Parcel constructor, reached through CREATOR, reads the same
 * sequence back, so the writing and reading sides must change together.
 */
package ca.gartetor.app.presentation.transactions.details.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import ca.gartetor.app.model.Transaction;

import org.parceler.ParcelWrapper;

public class TransactionDetailsStackable$$Parcelable implements Parcelable, ParcelWrapper<TransactionDetailsStackable> {
    private TransactionDetailsStackable transactionDetailsStackable;


    public TransactionDetailsStackable$$Parcelable(TransactionDetailsStackable transactionDetailsStackable) {
        this.transactionDetailsStackable = transactionDetailsStackable;
    }

    public TransactionDetailsStackable$$Parcelable(Parcel in) {
        // Any marker other than -1 means a transaction follows and a new stackable is built from
        // it.
        this.transactionDetailsStackable = in.readInt() == -1 ? null : readTransactionDetailsStackable(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (transactionDetailsStackable == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeTransactionDetailsStackable(transactionDetailsStackable, dest, flags);
        }
    }

    @Override
    public TransactionDetailsStackable getParcel() {
        return transactionDetailsStackable;
    }

    private TransactionDetailsStackable readTransactionDetailsStackable(Parcel source) {
        // Uses this class's loader to resolve the Transaction class; a transaction written as null
        // comes back as null and is passed on unchanged.
        Transaction transaction = source.readParcelable(TransactionDetailsStackable$$Parcelable.class.getClassLoader());

        TransactionDetailsStackable transactionsStackable = new TransactionDetailsStackable(transaction);
        return transactionsStackable;
    }

    private void writeTransactionDetailsStackable(TransactionDetailsStackable object, Parcel dest, int flags) {
        dest.writeParcelable(object.transaction, flags);
    }



    /**
     * Android looks up this public static field by name to recreate the wrapper from a parcel.
     */
    public static final Creator$$38 CREATOR = new Creator$$38();

    public static final class Creator$$38 implements android.os.Parcelable.Creator<TransactionDetailsStackable$$Parcelable> {
        @Override
        public TransactionDetailsStackable$$Parcelable createFromParcel(Parcel source) {
            return new TransactionDetailsStackable$$Parcelable(source);
        }

        @Override
        public TransactionDetailsStackable$$Parcelable[] newArray(int size) {
            return new TransactionDetailsStackable$$Parcelable[size];
        }
    }
}
