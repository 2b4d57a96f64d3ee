/*
 * Custom frame layout for the confirm-business sign-up screen. The constructor injects the
 * presenter, inflates the layout, binds the fields and builds a Saripaar validator over the two
 * @NotEmpty text fields. A sign-up click runs that validator: success hands the trimmed name and
 * address to the presenter, and failure puts error messages on the failing fields. The presenter
 * pushes data back through setBusiness, setBusinessLogo and setAddressEditable. Toolbar setup is
 * redone on every attach.
 */
package ca.gartetor.app.presentation.sign_up;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.sign_up.stackable.ConfirmBusinessStackableComponent;
import ca.gartetor.app.presentation.util.CircleTransform;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ConfirmBusinessView extends PresentedFrameLayout<ConfirmBusinessPresenter> implements Validator.ValidationListener {

    @Bind(R.id.screen_signup_confirm_business_toolbar)
    public Toolbar mToolbar;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_signup_confirm_business_name)
    public EditText mName;

    @NotEmpty(messageResId = R.string.required_field)
    @Bind(R.id.screen_signup_confirm_business_address)
    public EditText mAddress;

    @Bind(R.id.screen_signup_confirm_business_logo)
    public ImageView mLogo;

    @Bind(R.id.screen_signup_confirm_business_upload_logo_text)
    public TextView mLogoTextView;

    @Bind(R.id.screen_signup_confirm_business_upload_logo)
    public LinearLayout mLogoLayout;

    /**
     * Built once in the constructor and reused for every sign-up click.
     */
    private Validator mValidator;

    public ConfirmBusinessView(Context context) {
        super(context);

        ((ConfirmBusinessStackableComponent) DaggerService.get(context)).inject(this);
        View _thisView = inflate(context, R.layout.screen_signup_confirm_business, this);
        // inflate with this view as root returns this view, so binding _thisView fills this view's
        // own fields.
        ButterKnife.bind(_thisView);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The Validator is built with this view, so it checks this view's annotated fields and
        // reports back through the two listener methods below.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);

        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The toolbar exists only after the constructor binds it, so menu setup is done on attach,
        // not at construction.
        presenter.resetMenu(mToolbar);
    }

    @Override
    public String getViewName() {
        // Also used by the presenter as the screen name in the upload-logo analytics event.
        return "signup_confirm_business";
    }

    @OnClick(R.id.screen_signup_confirm_business_sign_up)
    public void onClickSignUp() {
        // Validation reports its outcome through onValidationSucceeded or onValidationFailed;
        // nothing is sent to the presenter here.
        mValidator.validate();
    }

    @OnClick(R.id.screen_signup_confirm_business_upload_logo)
    public void onClickUploadLogo() {
        presenter.showPicturePickerDialog();
    }

    @Override
    public void onValidationSucceeded() {
        // The values are trimmed before being handed over, so the presenter stores names and
        // addresses without leading or trailing spaces.
        presenter.signUp(
                mName.getText().toString().trim(),
                mAddress.getText().toString().trim()
        );
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field takes focus in turn, so the last failing field ends up focused. The
        // EditText cast holds because only EditText fields carry validation annotations.
        for (ValidationError error : errors) {
            View view = error.getView();
            view.requestFocus();
            ((EditText) view).setError(error.getCollatedErrorMessage(getContext()));
        }
    }


    public void setBusiness(String name, String address) {
        mName.setText(name);
        mAddress.setText(address);
    }

    /**
     * Picasso loads the image, crops it to a circle and resizes it to a square of
     * business_logo_size pixels. On success the label changes to the uploaded text. Success, error
     * and a null URI all leave the upload layout visible.
     */
    public void setBusinessLogo(final Uri imageUri) {
        if (imageUri != null) {
            int px = (int) getContext().getResources().getDimension(R.dimen.business_logo_size);
            Picasso.with(getContext())
                    .load(imageUri)
                    .transform(new CircleTransform())
                    .resize(px, px)
                    .centerCrop()
                    .into(mLogo, new Callback() {
                        @Override
                        public void onSuccess() {
                            mLogoTextView.setText(getContext().getString(R.string.screen_signup_confirm_business_logo_uploaded));
                            mLogoLayout.setVisibility(VISIBLE);
                        }
                        @Override
                        public void onError() {
                            mLogoLayout.setVisibility(VISIBLE);
                        }
                    });
        } else {
            mLogoLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Turning off both focus and click stops the user from editing the address while the field
     * stays on screen.
     */
    public void setAddressEditable(boolean isEditable) {
        mAddress.setFocusable(isEditable);
        mAddress.setClickable(isEditable);
    }
}
