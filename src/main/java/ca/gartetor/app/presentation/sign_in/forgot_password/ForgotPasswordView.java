/*
 * Shows the forgot-password form and turns user input into presenter calls. The constructor
 * injects the presenter from the Dagger component found in the context, inflates the layout, binds
 * the views and builds a Saripaar validator over this object's annotated fields. Tapping send runs
 * validation. On success the trimmed email goes to the presenter, and on failure each failing
 * field shows its message.
 */
package ca.gartetor.app.presentation.sign_in.forgot_password;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.sign_in.forgot_password.stackable.ForgotPasswordStackableComponent;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class ForgotPasswordView
        extends PresentedFrameLayout<ForgotPasswordPresenter>
        implements Validator.ValidationListener
{
    /**
     * Fully qualified class name; the presenter tags its back-navigation Result with it.
     */
    public static final String TAG = ForgotPasswordView.class.getName();

    @Bind(R.id.screen_forgot_password_toolbar)
    public Toolbar mToolbar;
    /**
     * The validator reads these two rules, and each rule that fails reports its own message
     * resource.
     */
    @Bind(R.id.screen_forgot_password_email)
    @NotEmpty(messageResId = R.string.required_field)
    @Email(messageResId = R.string.invalid_email)
    public EditText mEmail;

    private Validator mValidator;

    @SuppressWarnings("unchecked")
    public ForgotPasswordView(Context context)
    {
        super(context);
        ((ForgotPasswordStackableComponent) DaggerService.get(context)).inject(this);

        // Injection has already set presenter at this point; inflating with this as the root adds
        // the layout's children to this FrameLayout.
        View view = View.inflate(context, R.layout.screen_forgot_password, this);
        ButterKnife.bind(view);

        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Built after binding because it reads the annotated mEmail field; validate() later calls
        // onValidationSucceeded or onValidationFailed on this object.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        presenter.resetMenu(mToolbar);
    }

    @Override
    public String getViewName()
    {
        return "forgot_password";
    }

    @OnClick(R.id.screen_forgot_password_send)
    public void onClickSend()
    {
        mValidator.validate();
    }

    @OnClick(R.id.screen_forgot_password_contact_email)
    public void onClickContactEmail()
    {
        presenter.sendContactEmail();
    }

    @Override
    public void onValidationSucceeded()
    {
        presenter.forgotPassword(mEmail.getText().toString().trim());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors)
    {
        // Each failing field takes focus in turn, so the last one in the list keeps it; mEmail is
        // the only field with rules here, which is why each view is treated as an EditText.
        for (ValidationError error : errors)
        {
            View view = error.getView();
            view.requestFocus();
            ((EditText) view).setError(error.getCollatedErrorMessage(getContext()));
        }
    }
}
