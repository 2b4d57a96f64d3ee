/*
 * Parse-backed order read through key constants, exposing money fields, redemption dates and links
 * to a Deal, a User consumer and a Business. Amount getters box the result of getDouble, so a
 * missing field reads as 0.0 rather than null. Parceling goes through OrderParcelablePlease, whose
 * methods are empty, so a parceled Order arrives with no data.
 */
package ca.gartetor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Date;

@ParseClassName(Order.PARSE_CLASS_NAME)
public class Order extends ParseObject implements Parcelable {

    public static final String PARSE_CLASS_NAME = "Order";
    private static final String PRICE = "price";
    private static final String REDEEM_BY = "redeemBy";
    private static final String REDEEM_AT = "redeemedAt";
    private static final String QUANTITY = "quantity";
    private static final String TRANSACTION_CODE = "transactionCode";
    private static final String COMMISSION = "commission";
    private static final String NET_TOTAL = "netTotal";
    private static final String SUBTOTAL = "subtotal";
    /**
     * The tax keys are public, unlike the other keys, so code outside this class can refer to the
     * same field names.
     */
    public static final String GST = "gst";
    public static final String HST = "hst";
    public static final String PST = "pst";
    private static final String GROSS_TOTAL = "grossTotal";
    private static final String DEAL = "deal";
    private static final String CONSUMER = "consumer";

    public int getQuantity() {
        return getInt(QUANTITY);
    }

    public double getNetTotal() {
        return getDouble(NET_TOTAL);
    }

    public Date getRedeemedAt() {
        return getDate(REDEEM_AT);
    }


    public Date getRedeemedBy() {
        return getDate(REDEEM_BY);
    }

    public Double getSubtotal() {
        return getDouble(SUBTOTAL);
    }

    public Double getGrossTotal() {
        return getDouble(GROSS_TOTAL);
    }

    public Double getGst() {
        return getDouble(GST);
    }


    public Double getPst() {
        return getDouble(PST);
    }

    public Double getHst() {
        return getDouble(HST);
    }

    public Double getPrice() {
        return getDouble(PRICE);
    }

    public String getTransactionCode() {
        return getString(TRANSACTION_CODE);
    }

    public Double getComission() {
        return getDouble(COMMISSION);
    }

    /**
     * Casts whatever is stored under the key: a value of another type throws ClassCastException,
     * and a missing one returns null.
     */
    public Deal getDeal() {
        return (Deal) get(DEAL);
    }

    public User getConsumer() {
        return (User) get(CONSUMER);
    }


    public enum Type {
        PENDING, CLOSED
    }

    public boolean isDutyFree() {
        return getBoolean("isDutyFree");
    }

    public Double getCommissionTax() {
        return getDouble("commissionTax");
    }

    public Double getStripeFee() {
        return getDouble("stripeFee");
    }

    /**
     * Returns null when no business is stored; the explicit check gives the same result as the
     * bare cast, since casting null yields null.
     */
    public Business getBusiness() {
        if(get("business") != null ) {
            return (Business) get("business");
        }
        else {
            return null;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        OrderParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Builds a fresh Order and passes it to the helper's reader, which fills nothing.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        public Order createFromParcel(Parcel source) {
            Order target = new Order();
            OrderParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
