/*
 * Login form for customers. The constructor takes the screen's Dagger component from the context
 * to inject the presenter, inflates and binds the layout, and then creates a Saripaar Validator
 * that reports back to this view. Tapping login hides the keyboard and runs validation against the
 * field annotations; success sends the trimmed text to presenter.login, and failure puts an error
 * on each failing field. The other buttons only forward to the presenter.
 */
package ca.gartetor.app.presentation.sign_in.login;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.sign_in.login.stackable.CustomerLoginStackableComponent;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

/**
 * A View that represents a 'Log In' form as customer.
 *
 */
public class CustomerLoginView extends PresentedFrameLayout<CustomerLoginPresenter>
        implements Validator.ValidationListener {

    /**
     * The username must be non-empty and a valid email address, so the login name is an email.
     */
    @Email(messageResId = R.string.invalid_email)
    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_login_name)
    public EditText mUserName;

    /**
     * Validation checks the untrimmed text but login sends trimmed text: " abcd " has six
     * characters and passes the minimum of 5, yet "abcd" with 4 characters is what reaches
     * presenter.login.
     */
    @Password(min = 5, messageResId = R.string.password_at_least_5)
    @Bind(R.id.screen_login_password)
    public EditText mPassword;

    private Validator mValidator;



    public CustomerLoginView(Context context) {
        super(context);
        // The context must supply this screen's component; any other type makes the cast fail.
        // Injection happens before inflation, so the presenter is set before any click can reach
        // it.
        CustomerLoginStackableComponent component = (CustomerLoginStackableComponent) DaggerService.get(context);
        component.inject(this);
        final View view = inflate(context, R.layout.screen_login_customer, this);
        // Inflating with this as the root returns this view, so the fields are bound on the view
        // itself.
        ButterKnife.bind(view);

        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Created after binding, so the annotated fields already refer to the inflated EditTexts
        // when validate reads them.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    @Override
    public String getViewName() {
        return "login_consumer";
    }

    @Override
    public void onValidationSucceeded() {
        presenter.login(mUserName.getText().toString().trim(), mPassword.getText().toString().trim());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.screen_login_button)
    public void onClickLogin() {
        presenter.hideKeyboard();
        mValidator.validate();
    }

    @OnClick(R.id.screen_login_forgot_password)
    public void onClickForgotPassword() {
        presenter.onForgotPassword();
    }

    @OnClick(R.id.facebook_login_button)
    protected void onFacebookLoginClick() {
        presenter.loginWithFacebook();
    }

    @OnClick(R.id.twitter_login_button)
    protected void onTwitterLoginClick() {
        presenter.loginWithTwitter();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.screen_login_sign_up_btn)
    public void onSignupClick() {
        presenter.signup();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.screen_login_tutorial_btn)
    public void onTutorialClick() {
        presenter.goToTutorial();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            // Each failing field requests focus in turn, so when both fail the last one in the
            // list keeps focus; the cast holds because both annotated fields are EditTexts.
            View view = error.getView();
            view.requestFocus();
            ((EditText) view).setError(error.getCollatedErrorMessage(getContext()));
        }
    }
}
