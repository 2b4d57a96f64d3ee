/*
 * Builds AnalyticsEvent instances for fixed event names, filling their parameters through
 * AnalyticsEventParametersBuilder. Each create method replaces the event held in mEvent and
 * returns the builder, so a call chain is one create method followed by build(), and only the last
 * create call before build counts.
 */
package ca.gartetor.app.utils;

import android.os.Bundle;
import android.text.TextUtils;

public class AnalyticsEventBuilder {
    private AnalyticsEvent mEvent;

    public AnalyticsEventBuilder createViewEvent(String viewName) {
        return this.createViewEvent(viewName, null);
    }

    /**
     * The view parameter is added first and extraParams are merged over it with putAll, so an
     * extra "view" key replaces the viewName value; a null extraParams adds nothing.
     */
    public AnalyticsEventBuilder createViewEvent(String viewName, Bundle extraParams) {
        mEvent = new AnalyticsEvent("view");
        Bundle params = new AnalyticsEventParametersBuilder()
                .addView(viewName)
                .build();
        if (extraParams != null) params.putAll(extraParams);
        mEvent.setParameters(params);
        return this;
    }

    public AnalyticsEventBuilder createUploadLogoEvent(String viewName) {
        mEvent = new AnalyticsEvent("upload_logo");
        mEvent.setParameters(new AnalyticsEventParametersBuilder()
                .addView(viewName)
                .build());
        return this;
    }

    /**
     * Events such as this one carry no parameters: setParameters is never called, so getParameters
     * returns null.
     */
    public AnalyticsEventBuilder createUpdatePersonalInformationEvent() {
        mEvent = new AnalyticsEvent("update_personal_information");
        return this;
    }

    public AnalyticsEventBuilder createUpdatePasswordEvent() {
        mEvent = new AnalyticsEvent("update_password");
        return this;
    }

    public AnalyticsEventBuilder createContactSupportEvent(String viewName) {
        mEvent = new AnalyticsEvent("contact_support");
        mEvent.setParameters(new AnalyticsEventParametersBuilder()
                .addView(viewName)
                .build());
        return this;
    }

    public AnalyticsEventBuilder createForgotPasswordEvent() {
        mEvent = new AnalyticsEvent("forgot_password");
        return this;
    }

    /**
     * The four login methods share the event name "login" and differ only in the status value,
     * such as "ok" or "not_verified".
     */
    public AnalyticsEventBuilder createLoginOkEvent() {
        mEvent = new AnalyticsEvent("login");
        mEvent.setParameters(new AnalyticsEventParametersBuilder()
                .addStatus("ok")
                .build());
        return this;
    }

    public AnalyticsEventBuilder createLoginNoStripeEvent() {
        mEvent = new AnalyticsEvent("login");
        mEvent.setParameters(new AnalyticsEventParametersBuilder()
                .addStatus("no_stripe")
                .build());
        return this;
    }

    public AnalyticsEventBuilder createLoginNotActiveEvent() {
        mEvent = new AnalyticsEvent("login");
        mEvent.setParameters(new AnalyticsEventParametersBuilder()
                .addStatus("not_active")
                .build());
        return this;
    }

    public AnalyticsEventBuilder createLoginNotVerifiedEvent() {
        mEvent = new AnalyticsEvent("login");
        mEvent.setParameters(new AnalyticsEventParametersBuilder()
                .addStatus("not_verified")
                .build());
        return this;
    }

    public AnalyticsEventBuilder createSignupStripeLaterEvent() {
        mEvent = new AnalyticsEvent("signup_stripe_later");
        return this;
    }

    public AnalyticsEventBuilder createSignupStripeNowEvent() {
        mEvent = new AnalyticsEvent("signup_stripe_now");
        return this;
    }

    public AnalyticsEventBuilder createResetDealEvent(String viewName, String dealId) {
        mEvent = new AnalyticsEvent("reset_deal");
        AnalyticsEventParametersBuilder builder = new AnalyticsEventParametersBuilder()
                .addView(viewName);
        // TextUtils.isEmpty is true for both null and "", so in either case the event carries only
        // the view and no deal_id key.
        if (!TextUtils.isEmpty(dealId))
            builder.addDealId(dealId);
        mEvent.setParameters(builder.build());
        return this;
    }

    /**
     * Throws if no create method has run on this builder; otherwise returns the held event itself,
     * so a later create call starts a new event and leaves this one unchanged.
     */
    public AnalyticsEvent build() throws RuntimeException {
        if (mEvent == null)
            throw new RuntimeException("The event must be created before calling build()");
        return mEvent;
    }
}
