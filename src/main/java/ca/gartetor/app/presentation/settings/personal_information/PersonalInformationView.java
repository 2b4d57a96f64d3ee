/*
 * Settings screen for viewing and editing personal details. The constructor injects the presenter,
 * inflates and binds the layout, formats the phone field as the user types and sets up a Saripaar
 * validator over the annotated fields. Pressing update runs validation: on success the trimmed
 * first name, last name and phone go to the presenter, and on failure each offending field shows
 * its error. fill loads the email and the editable fields, and the other buttons and the toolbar
 * are handed to the presenter.
 */
package ca.gartetor.app.presentation.settings.personal_information;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.presentation.settings.personal_information.stackable.PersonalInformationStackableComponent;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class PersonalInformationView extends PresentedLinearLayout<PersonalInformationPresenter> implements Validator.ValidationListener {

    private Validator mValidator;

    @Bind(R.id.screen_settings_personal_information_toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.screen_settings_personal_information_email)
    public TextView mEmailTextView;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_settings_personal_information_first_name)
    public EditText mFirstName;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_settings_personal_information_last_name)
    public EditText mLastName;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_settings_personal_information_phone)
    public EditText mPhoneNumber;

    @Bind(R.id.screen_settings_personal_information_please_contact)
    public TextView mPleaseContactTextView;

    public PersonalInformationView(Context context) {
        super(context);
        ((PersonalInformationStackableComponent) DaggerService.get(context)).inject(this);
        View.inflate(context, R.layout.screen_settings_personal_information, this);

        // Binding must follow inflation because the bound ids live in the inflated layout, and
        // mPhoneNumber is used just below.
        ButterKnife.bind(this);

        setLayoutParams((new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT)));
        setOrientation(LinearLayoutCompat.VERTICAL);

        setBackgroundColor(getContext().getResources().getColor(R.color.theme_white));

        mPhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formats with the Canadian region on API 21 and later, and with the older
                // single-argument call below that. formatNumber may return null, in which case the
                // text stays as typed.
                String formatedPhone = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    formatedPhone = PhoneNumberUtils.formatNumber(mPhoneNumber.getText().toString(), "CA");
                } else {
                    formatedPhone = PhoneNumberUtils.formatNumber(mPhoneNumber.getText().toString());
                }
                // setText fires this watcher again. On that second pass the text already equals
                // its formatted form, so the equality check stops the loop.
                if (formatedPhone != null && !formatedPhone.equals(s.toString())) {
                    mPhoneNumber.setText(formatedPhone);
                    // setText resets the cursor, so it is moved to the end to let typing continue.
                    mPhoneNumber.setSelection(mPhoneNumber.getText().length());
                }
            }
        });

        // The validator reads the rule annotations on this view's fields and reports back through
        // the two listener methods below.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.resetMenu(mToolbar);
        mPleaseContactTextView.setText(mPleaseContactTextView.getText() + " ");
    }

    @Override
    public String getViewName() {
        return "settings_personal_information";
    }

    @Override
    public void onValidationSucceeded() {
        // Leading and trailing spaces are stripped before the values reach the presenter.
        presenter.onValidationSucceeded(mFirstName.getText().toString().trim(), mLastName.getText().toString().trim(), mPhoneNumber.getText().toString().trim());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Every failing field gets its message. Focus is requested in list order, so the last
        // failing field ends up focused. The cast holds because only EditText fields carry rules.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            view.requestFocus();
            ((EditText) view).setError(message);
        }
    }

    public void validate() {
        mValidator.validate();
    }

    @OnClick(R.id.screen_settings_personal_information_update_password)
    public void onUpdatePassword() {
        presenter.updatePassword();
    }

    @OnClick(R.id.screen_settings_personal_information_contact_email)
    public void onContactEmail() {
        presenter.contact();
    }

    @OnClick(R.id.screen_settings_personal_information_update_btn)
    public void onUpdateInformation() {
        validate();
    }


    /**
     * Sets the read-only email and the three editable fields. Setting the phone also runs it
     * through the formatting watcher.
     */
    public void fill(String email, String firstName, String lastName, String phone) {

        mEmailTextView.setText(email);
        mFirstName.setText(firstName);
        mLastName.setText(lastName);
        mPhoneNumber.setText(phone);
    }

}
