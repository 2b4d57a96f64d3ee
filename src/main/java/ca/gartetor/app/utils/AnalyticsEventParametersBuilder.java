/*
 * Collects analytics parameters into one Bundle under fixed string keys, each add method storing a
 * string and returning the builder for chaining.
 */
package ca.gartetor.app.utils;

import android.os.Bundle;

public class AnalyticsEventParametersBuilder {
    private Bundle mBundle;

    public AnalyticsEventParametersBuilder() {
        mBundle = new Bundle();
    }

    public AnalyticsEventParametersBuilder addDealId(String dealId) {
        mBundle.putString("deal_id", dealId);
        return this;
    }

    public AnalyticsEventParametersBuilder addTransactionId(String transactionId) {
        mBundle.putString("transaction_id", transactionId);
        return this;
    }

    public AnalyticsEventParametersBuilder addView(String view) {
        mBundle.putString("view", view);
        return this;
    }

    public AnalyticsEventParametersBuilder addStatus(String status) {
        mBundle.putString("status", status);
        return this;
    }

    /**
     * Returns the builder's own Bundle, so later add calls on this builder also change a Bundle
     * already returned.
     */
    public Bundle build() {
        return mBundle;
    }
}
