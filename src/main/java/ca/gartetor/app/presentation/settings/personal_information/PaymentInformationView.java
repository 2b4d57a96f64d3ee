/*
 * Hosts the payment form. Construction injects the presenter from the context's Dagger service,
 * inflates the layout, binds the fields and sets up a Saripaar validator that reports back to this
 * view. Save runs the validator; on success the trimmed field texts go to the presenter, and on
 * failure each failing field shows its error. The presenter drives the rest through fill and
 * setCurrentCard, and each attach to a window resets the toolbar.
 */
package ca.gartetor.app.presentation.settings.personal_information;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.presentation.settings.personal_information.stackable.PaymentInformationStackableComponent;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

/**
 * Payment information screen: the card on file, and fields for a new card that can be typed or
 * scanned.
 */
public class PaymentInformationView extends PresentedLinearLayout<PaymentInformationPresenter> implements Validator.ValidationListener {

    /**
     * Tags the results this screen goes back with.
     */
    public static final String TAG = PaymentInformationView.class.getName();

    private Validator mValidator;

    @Bind(R.id.screen_settings_payment_information_toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.screen_settings_payment_information_current_card)
    public TextView mCurrentCardTextView;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_settings_payment_information_card_number)
    public EditText mCardNumber;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_settings_payment_information_expiry_month)
    public EditText mExpiryMonth;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_settings_payment_information_expiry_year)
    public EditText mExpiryYear;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_settings_payment_information_cvv)
    public EditText mCvv;

    /**
     * The context's Dagger service must be a PaymentInformationStackableComponent, or the cast
     * throws ClassCastException. Injection comes first, so the presenter is set before anything
     * can use it.
     */
    public PaymentInformationView(Context context) {
        super(context);
        ((PaymentInformationStackableComponent) DaggerService.get(context)).inject(this);
        // The layout is inflated before ButterKnife.bind, because bind looks the fields' ids up
        // among the inflated children.
        View.inflate(context, R.layout.screen_settings_payment_information, this);
        ButterKnife.bind(this);

        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        setBackgroundColor(getContext().getResources().getColor(R.color.theme_white));

        // The validator reads the annotated fields, so it is created only after they are bound.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
    }

    /**
     * Runs on every attach, so the up arrow and title are set again each time this screen comes
     * back into view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.resetMenu(mToolbar);
    }

    @Override
    public String getViewName() {
        return "payment_information";
    }

    @Override
    public void onValidationSucceeded() {
        // The texts are trimmed before they reach the presenter, so a CVV typed as " 123 " is sent
        // as "123".
        presenter.onValidationSucceeded(mCardNumber.getText().toString().trim(), mExpiryMonth.getText().toString().trim(),
                mExpiryYear.getText().toString().trim(), mCvv.getText().toString().trim());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error requests focus in turn, so the last failing field ends up focused. The cast
        // holds because only EditText fields carry @NotEmpty.
        for (ValidationError error : errors) {
            View view = error.getView();
            view.requestFocus();
            ((EditText) view).setError(error.getCollatedErrorMessage(getContext()));
        }
    }

    @OnClick(R.id.screen_settings_payment_information_scan_btn)
    public void onScanCard() {
        presenter.scanCard();
    }

    @OnClick(R.id.screen_settings_payment_information_save_btn)
    public void onSave() {
        // The outcome comes back through onValidationSucceeded or onValidationFailed on this view,
        // so the presenter is only called when every field passes.
        mValidator.validate();
    }

    /**
     * Null values leave their field as it is.
     */
    public void fill(String cardNumber, String expiryMonth, String expiryYear, String cvv) {
        // Each field is checked on its own, so a scan that lacks only the CVV still fills the
        // other three fields.
        if (cardNumber != null) {
            mCardNumber.setText(cardNumber);
        }
        if (expiryMonth != null) {
            mExpiryMonth.setText(expiryMonth);
        }
        if (expiryYear != null) {
            mExpiryYear.setText(expiryYear);
        }
        if (cvv != null) {
            mCvv.setText(cvv);
        }
    }

    /**
     * Shows the last four digits of the card on file, or that there is none.
     */
    public void setCurrentCard(String last4) {
        // TextUtils.isEmpty treats both null and "" as no card. The presenter passes null when no
        // consumer is found, and that case shows the no-card text.
        if (TextUtils.isEmpty(last4)) {
            mCurrentCardTextView.setText(R.string.screen_settings_payment_information_no_card);
        } else {
            // The last four digits are passed as the format argument of the current-card string.
            mCurrentCardTextView.setText(getResources().getString(R.string.screen_settings_payment_information_current_card, last4));
        }
    }
}
