/*
 * Connects BusinessInformationView's fields and click handlers to its inflated layout. bind looks
 * up each required view id in the source, casts it to the field's type and stores it on the
 * target. It also sets click listeners that call onUploadLogo and onContactEmail. unbind clears
 * the nine stored view fields, while the click listeners stay on the views. The text passed with
 * each lookup names the field or method, for the error raised when a required view is missing or
 * has the wrong type.
 */
package ca.gartetor.app.presentation.settings.business_information;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class BusinessInformationView$$ViewBinder<T extends BusinessInformationView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and holds the view before it is cast.
        View view;
        view = (View) finder.findRequiredView(source, R.id.screen_settings_business_information_toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.screen_settings_business_information_toolbar, "field 'mToolbar'");

        view = (View) finder.findRequiredView(source, R.id.screen_settings_business_information_name, "field 'mNameTextView'");
        target.mNameTextView = (TextView) finder.castView(view, R.id.screen_settings_business_information_name, "field 'mNameTextView'");

        view = (View) finder.findRequiredView(source, R.id.screen_settings_business_information_address, "field 'mAddressTextView'");
        target.mAddressTextView = (TextView) finder.castView(view, R.id.screen_settings_business_information_address, "field 'mAddressTextView'");

        view = (View) finder.findRequiredView(source, R.id.screen_settings_business_information_website, "field 'mWebsiteTextView'");
        target.mWebsiteTextView = (TextView) finder.castView(view, R.id.screen_settings_business_information_website, "field 'mWebsiteTextView'");

        view = (View) finder.findRequiredView(source, R.id.screen_settings_business_information_phone, "field 'mPhoneTextView'");
        target.mPhoneTextView = (TextView) finder.castView(view, R.id.screen_settings_business_information_phone, "field 'mPhoneTextView'");

        view = (View) finder.findRequiredView(source, R.id.screen_settings_business_information_please_contact, "field 'mPleaseContactTextView'");
        target.mPleaseContactTextView = (TextView) finder.castView(view, R.id.screen_settings_business_information_please_contact, "field 'mPleaseContactTextView'");

        view = (View) finder.findRequiredView(source, R.id.screen_settings_business_information_upload_logo_text, "field 'mUpoadLogoTextView'");
        target.mUpoadLogoTextView = (TextView) finder.castView(view, R.id.screen_settings_business_information_upload_logo_text, "field 'mUpoadLogoTextView'");

        view = (View) finder.findRequiredView(source, R.id.screen_settings_business_information_logo, "field 'mLogoImageView'");
        target.mLogoImageView = (ImageView) finder.castView(view, R.id.screen_settings_business_information_logo, "field 'mLogoImageView'");

        // The upload-logo container is both stored as mLogoLayout and made clickable, so its
        // description names both the field and the method.
        view = (View) finder.findRequiredView(source, R.id.screen_settings_business_information_upload_logo, "field 'mLogoLayout' and method 'onUploadLogo'");
        target.mLogoLayout = (LinearLayout) finder.castView(view, R.id.screen_settings_business_information_upload_logo, "field 'mLogoLayout'");
        // DebouncingOnClickListener ignores a repeat click that arrives before the first one has
        // been handled, so a quick double tap triggers one upload request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadLogo();
            }
        });

        // The contact-email view is looked up only to attach its listener; no field keeps it, so
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.screen_settings_business_information_contact_email, "method 'onContactEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactEmail();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mNameTextView = null;
        target.mAddressTextView = null;
        target.mWebsiteTextView = null;
        target.mPhoneTextView = null;
        target.mPleaseContactTextView = null;
        target.mUpoadLogoTextView = null;
        target.mLogoImageView = null;
        target.mLogoLayout = null;

    }
}
