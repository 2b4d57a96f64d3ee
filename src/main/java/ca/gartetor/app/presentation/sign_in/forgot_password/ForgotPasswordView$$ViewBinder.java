/*
 * Connects the forgot-password layout to its view object: bind looks up the toolbar and email
 * field and stores them in the view's fields, then attaches click listeners that forward the send
 * and contact buttons to the view's handlers. unbind clears the stored fields.
 */
package ca.gartetor.app.presentation.sign_in.forgot_password;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ca.gartetor.app.R;

public class ForgotPasswordView$$ViewBinder<T extends ForgotPasswordView> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the member that needed it in that error.
        view = finder.findRequiredView(source, R.id.screen_forgot_password_toolbar,
                "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.screen_forgot_password_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.screen_forgot_password_email, "field 'mEmail'");
        target.mEmail = finder.castView(view, R.id.screen_forgot_password_email, "field 'mEmail'");
        view = finder.findRequiredView(source, R.id.screen_forgot_password_send,
                "method 'onClickSend'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap does not run validation twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickSend();
            }
        });
        view = finder.findRequiredView(source, R.id.screen_forgot_password_contact_email,
                "method 'onClickContactEmail'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickContactEmail();
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        // Only the two fields are cleared; the click listeners stay attached to their views.
        target.mToolbar = null;
        target.mEmail = null;
    }
}
