/*
 * Sign-up form view. The constructor injects the presenter, inflates and binds the layout,
 * installs a phone-number formatter and creates a Saripaar validator over the annotated fields.
 * Tapping the next button validates; success hands trimmed values and the occupation choice to the
 * presenter, and failure marks each failing field. The presenter decides which fields stay visible
 * through displayConsumerView or displayPartnerView.
 */
package ca.gartetor.app.presentation.sign_up;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.sign_up.stackable.SignUpStackableComponent;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

public class SignUpView extends PresentedFrameLayout<SignUpPresenter> implements Validator.ValidationListener {
    /**
     * Fully qualified class name; the presenter uses it as the tag of the Result it passes when
     * going back.
     */
    public static final String TAG = SignUpView.class.getName();

    /**
     * Reads the validation annotations on this object's fields and reports back through
     * onValidationSucceeded or onValidationFailed.
     */
    private Validator mValidator;

    @Bind(R.id.screen_sign_up_first_name)
    @NotEmpty(messageResId = R.string.required_field)
    public EditText mFirstName;

    @Bind(R.id.screen_sign_up_last_name)
    @NotEmpty(messageResId = R.string.required_field)
    public EditText mLastName;

    @Bind(R.id.screen_sign_up_email)
    @Email(messageResId = R.string.invalid_email)
    @NotEmpty(messageResId = R.string.required_field)
    public EditText mEmail;

    @Bind(R.id.screen_sign_up_phone_text)
    public TextView mPhoneNumberText;

    @Bind(R.id.screen_sign_up_phone_number)
    @NotEmpty(messageResId = R.string.required_field)
    public EditText mPhoneNumber;

    /**
     * Needs at least five characters, which also rejects an empty field: "abcd" fails, "abcde"
     * passes.
     */
    @Bind(R.id.screen_sign_up_password)
    @Password(messageResId = R.string.password_at_least_5, min = 5)
    public EditText mPassword;

    @Bind(R.id.screen_sign_up_confirm_password)
    @ConfirmPassword(messageResId = R.string.passwords_mismatch)
    @NotEmpty(messageResId = R.string.required_field)
    public EditText mConfirmPassword;

    @Bind(R.id.screen_sign_up_occupation_rg)
    public RadioGroup mOccupationRadioGroup;

    @Bind(R.id.screen_sign_up_term)
    public TextView mTerm;

    @Bind(R.id.screen_sign_up_privacy)
    public TextView mPrivacy;

    @Bind(R.id.screen_sign_up_toolbar)
    public Toolbar mToolbar;

    @Bind(R.id.screen_sign_up_next)
    protected Button mNextButton;


    public SignUpView(Context context) {
        super(context);
        ((SignUpStackableComponent) DaggerService.get(context)).inject(this);
        // Injection runs before inflating, so the presenter is set by the time onAttachedToWindow
        // uses it. View.inflate with this as root adds the layout inside this frame and returns
        // this, which ButterKnife.bind then fills.
        View view = View.inflate(context, R.layout.screen_sign_up, this);
        ButterKnife.bind(view);

        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String adjustedPhoneNumber;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adjustedPhoneNumber = PhoneNumberUtils.formatNumber(mPhoneNumber.getText().toString(), "CA");
                } else {
                    //noinspection deprecation
                    adjustedPhoneNumber = PhoneNumberUtils.formatNumber(mPhoneNumber.getText().toString());
                }

                // Setting the text calls this watcher again, and on that pass the text already
                // equals its formatted form, so the check stops the loop. A null result, meaning
                // the number could not be formatted, leaves the text as typed. The cursor is moved
                // to the end because replacing the text moves it.
                if (adjustedPhoneNumber != null && !adjustedPhoneNumber.equals(s.toString())) {
                    mPhoneNumber.setText(adjustedPhoneNumber);
                    mPhoneNumber.setSelection(mPhoneNumber.getText().length());
                }
            }
        });

        // Created after binding; the validator reports its outcome to this view.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers the toolbar and menu handler on every attach.
        presenter.resetMenu(mToolbar);

        // Lets links inside the terms and privacy texts respond to taps.
        mTerm.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public String getViewName() {
        return "signup";
    }

    @OnClick(R.id.screen_sign_up_next)
    public void onClickSignup() {
        mValidator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // All values are trimmed, the password included. Occupation is the checked radio button
        // id, which Android reports as -1 when none is checked.
        presenter.onValidationSucceeded(mFirstName.getText().toString().trim(), mLastName.getText().toString().trim(),
                mEmail.getText().toString().trim(), mPhoneNumber.getText().toString().trim(),
                mPassword.getText().toString().trim(), mOccupationRadioGroup.getCheckedRadioButtonId());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field gets focus in turn, so the last one listed ends up focused. Every
        // annotated field here is an EditText, so the cast holds.
        for (ValidationError error : errors) {
            View view = error.getView();
            view.requestFocus();
            ((EditText) view).setError(error.getCollatedErrorMessage(this.getContext()));
        }
    }

    /**
     * Consumer form: the phone label and field are hidden because the consumer flow gets its
     * number from Digits authentication.
     */
    public void displayConsumerView() {
        mPhoneNumberText.setVisibility(View.GONE);
        mPhoneNumber.setVisibility(View.GONE);
    }

    /**
     * Partner form: the occupation choice is hidden, and the partner path in the presenter does
     * not pass it on.
     */
    public void displayPartnerView() {
        mOccupationRadioGroup.setVisibility(View.GONE);
    }

}
