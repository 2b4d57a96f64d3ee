/*
 * Binds a WaitingForActivationView's three view fields to children looked up by id in the given
 * source, and clears them again on unbind. bind must run before any of the fields is read. Each
 * lookup is required, so a missing id makes the finder throw instead of leaving a field null.
 */
package ca.gartetor.app.presentation.sign_up;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import ca.gartetor.app.R;

import com.fivehundredpx.android.blur.BlurringView;

public class WaitingForActivationView$$ViewBinder<T extends ca.gartetor.app.presentation.sign_up.WaitingForActivationView>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.screen_sign_up_waiting_for_activation_blurring_view, "field 'mBlurringView'");
        target.mBlurringView = finder.<BlurringView>castView(view, R.id.screen_sign_up_waiting_for_activation_blurring_view, "field 'mBlurringView'");
        view = finder.findRequiredView(source, R.id.screen_signup_waiting_for_activation_blurred_view, "field 'mBlurredView'");
        // mBlurredView is declared as a plain View, so it is assigned without the cast step used
        // for the other two fields.
        target.mBlurredView = view;
        view = finder.findRequiredView(source, R.id.screen_waiting_for_activation_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.<Toolbar>castView(view, R.id.screen_waiting_for_activation_toolbar, "field 'mToolbar'");
    }

    /**
     * Nulls every bound field so that the target stops holding the views after unbind.
     */
    @Override public void unbind(T target) {
        target.mBlurringView = null;
        target.mBlurredView = null;
        target.mToolbar = null;
    }
}
