/*
 * Parse-backed daily stat whose getters prefer in-memory values and fall back to stored fields. A
 * value of -1 marks an unset number and null marks an unset date. With no local value, a missing
 * stored number makes getNumber return null and the conversion throws.
 */
package ca.gartetor.app.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Date;

@ParseClassName("DailyStat")
public class Revenue extends ParseObject {

    private Date mDate;
    private int mQuantity = -1;
    private double mNetRevenue = -1;

    public Date getDate() {
        return mDate != null ? mDate : getCreatedAt();
    }

    public double getNetRevenue() {
        return mNetRevenue != -1 ? mNetRevenue : getNumber("netRevenue").doubleValue();
    }

    public int getQuantity() {
        return mQuantity != -1 ? mQuantity : getNumber("units").intValue();
    }
}
