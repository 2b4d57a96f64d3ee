/*
 * Custom LinearLayout for the business-information settings screen. The constructor injects its
 * presenter from the context's component, inflates the layout into itself and binds the annotated
 * fields. On attach it hands its toolbar to the presenter, which then fills the text and logo
 * through fill and setLogo. The view forwards logo and contact-email clicks back to the presenter,
 * and setLogo makes the logo container visible whatever the outcome.
 */
package ca.gartetor.app.presentation.settings.business_information;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.presentation.settings.business_information.stackable.BusinessInformationStackableComponent;
import ca.gartetor.app.presentation.util.CircleTransform;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class BusinessInformationView extends PresentedLinearLayout<BusinessInformationPresenter> {

    @Bind(R.id.screen_settings_business_information_toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.screen_settings_business_information_name)
    public TextView mNameTextView;

    @Bind(R.id.screen_settings_business_information_address)
    public TextView mAddressTextView;

    @Bind(R.id.screen_settings_business_information_website)
    public TextView mWebsiteTextView;

    @Bind(R.id.screen_settings_business_information_phone)
    public TextView mPhoneTextView;

    @Bind(R.id.screen_settings_business_information_please_contact)
    public TextView mPleaseContactTextView;

    @Bind(R.id.screen_settings_business_information_upload_logo_text)
    public TextView mUpoadLogoTextView;

    @Bind(R.id.screen_settings_business_information_logo)
    public ImageView mLogoImageView;

    @Bind(R.id.screen_settings_business_information_upload_logo)
    public LinearLayout mLogoLayout;


    public BusinessInformationView(Context context) {
        // The injection that follows sets the presenter used by onAttachedToWindow and the click
        // handlers; the context must supply a BusinessInformationStackableComponent, or the cast
        // throws.
        super(context);
        ((BusinessInformationStackableComponent) DaggerService.get(context)).inject(this);

        // Inflating with this view as parent adds the layout's children here, so binding against
        // the returned view finds them.
        View view = View.inflate(context, R.layout.screen_settings_business_information, this);
        ButterKnife.bind(view);

        // The screen fills its parent in both directions, with its children stacked vertically.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        setOrientation(VERTICAL);
        setBackgroundColor(getContext().getResources().getColor(R.color.theme_white));

        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                removeOnLayoutChangeListener(this);
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach reinstalls the toolbar and rebuilds the menu through the presenter.
        presenter.resetMenu(mToolbar);
        // Appends one space to the current text, so every attach adds another.
        mPleaseContactTextView.setText(mPleaseContactTextView.getText() + " ");
    }

    /**
     * This name tags analytics events, such as the logo-upload event sent by the presenter.
     */
    @Override
    public String getViewName() {
        return "settings_business_information";
    }

    @OnClick(R.id.screen_settings_business_information_upload_logo)
    public void onUploadLogo() {
        presenter.showPicturePickerDialog();
    }

    @OnClick(R.id.screen_settings_business_information_contact_email)
    public void onContactEmail() {
        presenter.contact();
    }

    /**
     * Name and address are always set, even when empty. Website and phone are set only when
     * non-empty and are otherwise hidden with GONE; a later call with a value does not make a
     * hidden field visible again.
     */
    public void fill(String name, String address, String website, String phoneNumber) {
        mNameTextView.setText(name);
        mAddressTextView.setText(address);

        if (!TextUtils.isEmpty(website)) {
            mWebsiteTextView.setText(website);
        } else {
            mWebsiteTextView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            mPhoneTextView.setText(phoneNumber);
        } else {
            mPhoneTextView.setVisibility(GONE);
        }
    }

    /**
     * Loads the URL, which may be remote or a local URI string after an upload, cropped into a
     * circle of business_logo_size on each side. Picasso reports back asynchronously, and only
     * success changes the upload label to the uploaded message. Every branch shows mLogoLayout, so
     * the upload area appears even when there is no logo or the load fails.
     */
    public void setLogo(String logo) {
        if (!TextUtils.isEmpty(logo)) {
            // getDimension returns pixels as a float, and the cast truncates it; for example, 96.7
            // becomes 96.
            final int size = (int) getContext().getResources().getDimension(R.dimen.business_logo_size);

            Picasso.with(getContext()).load(logo).transform(new CircleTransform()).resize(size, size).centerCrop().into(mLogoImageView, new Callback() {
                @Override
                public void onSuccess() {
                    mUpoadLogoTextView.setText(getContext().getString(R.string.screen_signup_confirm_business_logo_uploaded));
                    mLogoLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    mLogoLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mLogoLayout.setVisibility(View.VISIBLE);
        }
    }
}
