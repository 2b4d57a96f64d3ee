/*
 * Plain in-memory record of one sale's amounts, taxes, fees, codes and dates, with no Parse
 * backing. Its fields are public and also reachable through getters and setters that copy values
 * straight in and out with no checks. Parceling is delegated to TransactionParcelablePlease, and
 * the Creator rebuilds an instance through the same helper.
 */
package ca.gartetor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Transaction implements Parcelable {

    /**
     * Fields are public, so they can be set directly as well as through the setters; neither path
     * validates values.
     */
    public String mBuyerContact;
    /**
     * Money amounts are plain doubles with no fixed scale.
     */
    public double mGrossTotal;
    public double mGst;
    public double mNetTotal;
    public double mPrice;
    public double mPst;
    public double mHst;
    public int mQuantity;
    public double mSubtotal;
    /**
     * Dates are held by reference: the setters keep the caller's Date object, so later changes to
     * that object show through here.
     */
    public Date mTransactedAt;
    public String mTransactionCode;
    public String mTransactionName;
    public double mUbiCommission;
    public Date mRedeemedAt;
    public Date mRedeemedBy;
    /**
     * The id is plain text set by callers; nothing here generates or checks it.
     */
    public String mId;
    /**
     * This flag has a setter but no getter here, so reads go through the field itself.
     */
    public boolean mIsDutyFree;
    public double mCommissionTax;
    public double mStripeFee;

    public String getBuyerContact() {
        return mBuyerContact;
    }

    public void setBuyerContact(String buyerContact) {
        mBuyerContact = buyerContact;
    }

    public double getGrossTotal() {
        return mGrossTotal;
    }

    public void setGrossTotal(double grossTotal) {
        mGrossTotal = grossTotal;
    }

    public double getGst() {
        return mGst;
    }

    public void setGst(double gst) {
        mGst = gst;
    }

    public double getNetTotal() {
        return mNetTotal;
    }

    public void setNetTotal(double netTotal) {
        mNetTotal = netTotal;
    }

    public double getPrice() {
        return mPrice;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    public double getPst() {
        return mPst;
    }

    public void setPst(double pst) {
        mPst = pst;
    }

    public double getHst() {
        return mHst;
    }

    public void setHst(double hst) {
        mHst = hst;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int quantity) {
        mQuantity = quantity;
    }

    public double getSubtotal() {
        return mSubtotal;
    }

    public void setSubtotal(double subtotal) {
        mSubtotal = subtotal;
    }

    /**
     * Null until set; no default transaction time is filled in.
     */
    public Date getTransactedAt() {
        return mTransactedAt;
    }

    public void setTransactedAt(Date transactedAt) {
        mTransactedAt = transactedAt;
    }

    public String getTransactionCode() {
        return mTransactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        mTransactionCode = transactionCode;
    }

    public String getTransactionName() {
        return mTransactionName;
    }

    public void setTransactionName(String transactionName) {
        mTransactionName = transactionName;
    }

    public double getUbiCommission() {
        return mUbiCommission;
    }

    public void setUbiCommission(double ubiCommission) {
        mUbiCommission = ubiCommission;
    }

    public Date getRedeemedAt() {
        return mRedeemedAt;
    }

    public void setRedeemedAt(Date redeemedAt) {
        mRedeemedAt = redeemedAt;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }


    /**
     * No file descriptors are parceled, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TransactionParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Recreates a Transaction with the no-argument constructor and lets the helper fill its fields
     * from the parcel.
     */
    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        public Transaction createFromParcel(Parcel source) {
            Transaction target = new Transaction();
            TransactionParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    public Date getRedeemedBy() {
        return mRedeemedBy;
    }

    public void setRedeemedBy(Date redeemedBy) {
        mRedeemedBy = redeemedBy;
    }

    public void setIsDutyFree(boolean isDutyFree) {
        mIsDutyFree = isDutyFree;
    }

    public double getCommissionTax() {
        return mCommissionTax;
    }

    public void setCommissionTax(double commissionTax) {
        this.mCommissionTax = commissionTax;
    }

    public double getStripeFee() {
        return mStripeFee;
    }

    public void setStripeFee(double stripeFee) {
        this.mStripeFee = stripeFee;
    }
}
