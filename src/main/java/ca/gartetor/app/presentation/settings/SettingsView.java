/*
 * Vertical layout for the settings screen. The constructor injects the presenter from the Dagger
 * component found in the context, inflates the layout and binds its views. On attach it sets up
 * the toolbar and version text. After its asynchronous user lookup, the presenter calls
 * initConsumer or initRetailer to hide rows. Every click handler forwards to one presenter method.
 */
package ca.gartetor.app.presentation.settings;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.presentation.settings.stackable.SettingsStackableComponent;

public class SettingsView extends PresentedLinearLayout<SettingsPresenter> {

    @Bind(R.id.screen_settings_toolbar) protected Toolbar mToolbar;
    @Bind(R.id.screen_settings_version) protected TextView mVersionTextView;
    @Bind(R.id.screen_settings_payment_information_consumer) protected TextView mPaymentInfoConsumerTextView;
    @Bind(R.id.screen_settings_payment_information_retailer) protected TextView mPaymentInfoRetailerTextView;
    @Bind(R.id.screen_settings_business_information) protected TextView mBusinessTextView;

    public SettingsView(Context context) {
        super(context);
        ((SettingsStackableComponent) DaggerService.get(context)).inject(this);
        View.inflate(context, R.layout.screen_settings, this);
        // Binding must follow inflation, since the views it looks up are created by View.inflate.
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.theme_white));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs on every attach, so the toolbar and version text are set again each time the view
        // returns to the window.
        presenter.resetMenu(mToolbar);
        mVersionTextView.setText(presenter.getVersionName());
    }

    /**
     * A consumer sees neither the business row nor the retailer payment row. Neither method makes
     * a hidden row visible again.
     */
    public void initConsumer() {
        mBusinessTextView.setVisibility(GONE);
        mPaymentInfoRetailerTextView.setVisibility(GONE);
    }

    public void initRetailer() {
        mPaymentInfoConsumerTextView.setVisibility(GONE);
    }

    @Override
    public String getViewName() {
        // The presenter's contact() puts this name into the support analytics event.
        return "settings";
    }

    @OnClick(R.id.screen_settings_personal_information) public void onPersonalInformation() {
        presenter.updatePersonalInformation();
    }

    @OnClick(R.id.screen_settings_business_information) public void onBusinessInformation() {
        presenter.updateBusinessInformation();
    }

    @OnClick(R.id.screen_settings_payment_information_retailer) public void onStripeInformation() {
        presenter.showStripeAccountInfo();
    }

    @OnClick(R.id.screen_settings_payment_information_consumer) public void onPaymentInformation() {
        presenter.showPaymentInfo();
    }

    @OnClick(R.id.screen_settings_faq) public void onFaq() {
        presenter.showFaq();
    }

    @OnClick(R.id.screen_settings_contact_us) public void onContactUs() {
        presenter.contact();
    }

    @OnClick(R.id.screen_settings_terms_conditions) public void onTermsConditions() {
        presenter.showTerms();
    }

    @OnClick(R.id.screen_settings_privacy_policy) public void onPrivacyPolicy() {
        presenter.showPrivacy();
    }

    @OnClick(R.id.screen_settings_logout_btn) public void onLogout() {
        presenter.logout();
    }
}
