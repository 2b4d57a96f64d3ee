/*
 * Retailer login screen holding an email field and a password field, validated through Saripaar
 * annotations. Both the login button and the keyboard's Done action run the validator. Success
 * passes trimmed text to `RetailerLoginPresenter.login`; failure marks each failing field with its
 * error. The constructor injects the presenter, inflates and binds the layout, builds the
 * validator, and then asks the presenter to resume any existing session.
 */
package ca.gartetor.app.presentation.sign_in.login;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.sign_in.login.stackable.RetailerLoginStackableComponent;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

public class RetailerLoginView extends PresentedFrameLayout<RetailerLoginPresenter> implements Validator.ValidationListener {
    @Bind(R.id.screen_login_main_layout)
    public LinearLayout mMainLayout;
    /**
     * Password must be at least 5 characters, otherwise the `password_at_least_5` message is
     * shown.
     */
    @Password(messageResId = R.string.password_at_least_5, min = 5)
    @Bind(R.id.screen_login_password)
    public EditText mPassword;
    /**
     * Both rules apply to the user name: it must be non-empty and a well-formed email address.
     */
    @NotEmpty(messageResId = R.string.required_field)
    @Email(messageResId = R.string.invalid_email)
    @Bind(R.id.screen_login_name)
    public EditText mUserName;

    private Validator mValidator;

    public RetailerLoginView(Context context) {
        super(context);

        ((RetailerLoginStackableComponent) DaggerService.get(context)).inject(this);
        View.inflate(context, R.layout.screen_login_retailer, this);
        // Binding must precede the `Validator` setup and the listener below, because both read the
        // annotated fields.
        ButterKnife.bind(this);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));

        mValidator = new Validator(this);
        mValidator.setValidationListener(this);

        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Keyboard Done behaves like the login button. Returning true consumes the action;
                // other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.hideKeyboard();
                    mValidator.validate();
                    return true;
                }

                return false;
            }
        });

        // Runs on construction, so an existing session can move past this screen before the user
        // types anything.
        presenter.validateLogin();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The password is cleared on every attach, so returning to this screen never shows the
        // previous entry.
        mPassword.setText("");
    }


    @Override
    public String getViewName() {
        return "login_retailer";
    }

    @OnClick(R.id.screen_login_button)
    public void onClickLogin() {
        presenter.hideKeyboard();
        mValidator.validate();
    }

    @OnClick(R.id.screen_login_forgot_password)
    public void onClickForgotPassword() {
        presenter.onForgotPassword();
    }

    @OnClick(R.id.screen_login_sign_up_btn)
    public void onClickSignup() {
        presenter.signup();
    }

    @Override
    public void onValidationSucceeded() {
        // Both values are trimmed before login, so surrounding spaces typed into either field are
        // not sent.
        presenter.login(mUserName.getText().toString().trim(), mPassword.getText().toString().trim());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field requests focus in turn, so the last one in the error list ends up
        // focused. The cast to `EditText` holds because only `EditText` fields carry validation
        // annotations.
        for (ValidationError error : errors) {
            View view = error.getView();
            view.requestFocus();
            ((EditText) view).setError(error.getCollatedErrorMessage(getContext()));
        }
    }
}
