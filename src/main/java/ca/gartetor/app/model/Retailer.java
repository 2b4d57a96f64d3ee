/*
 * Parse-backed retailer profile holding verification and active flags, a User link, a Stripe
 * account id and running totals.
 */
package ca.gartetor.app.model;

import android.text.TextUtils;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Retailer")
public class Retailer extends ParseObject {


    public boolean isVerified() {
        return getBoolean("verified");
    }

    public boolean isActive() {
        return getBoolean("active");
    }

    public void setUser(User user) {
        put("user", user);
    }

    public String getStripeAccountId() {
        return getString("stripeAccountId");
    }

    /**
     * True only when the Stripe account id is non-null and non-empty.
     */
    public boolean hasStripAccountId() {
        return !TextUtils.isEmpty(getStripeAccountId());
    }

    /**
     * Totals fall back to 0 when the field is missing; getNumber is read twice, once to test and
     * once to convert.
     */
    public int getTotalRedeemed() {
        return getNumber("totalRedeemed") != null ? getNumber("totalRedeemed").intValue() : 0;
    }

    public double getTotalRevenue() {
        return getNumber("totalRevenue") != null ? getNumber("totalRevenue").doubleValue() : 0;
    }

    public int getTotalSold() {
        return getNumber("totalSold") != null ? getNumber("totalSold").intValue() : 0;
    }
}
