/*
 * Lets a ForgotPasswordView receive its presenter; the view's constructor calls it.
 */
package ca.gartetor.app.presentation.sign_in.forgot_password.stackable;

import ca.gartetor.app.presentation.sign_in.forgot_password.ForgotPasswordView;

public interface ForgotPasswordStackableComponent
{
    void inject(ForgotPasswordView view);
}
