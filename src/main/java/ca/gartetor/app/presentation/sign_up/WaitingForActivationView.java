/*
 * Shows the waiting-for-activation screen. The constructor first injects the presenter from the
 * Dagger component found in the context. It then inflates the layout into this frame, binds its
 * views and points the blurring view at the view it blurs. Once the view is attached to a window,
 * the toolbar is handed to the presenter so it can reset the menu.
 */
package ca.gartetor.app.presentation.sign_up;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.sign_up.stackable.WaitingForActivationStackableComponent;

import com.fivehundredpx.android.blur.BlurringView;

public class WaitingForActivationView extends PresentedFrameLayout<WaitingForActivationPresenter> {
    @Bind(R.id.screen_waiting_for_activation_toolbar) protected Toolbar mToolbar;
    @Bind(R.id.screen_signup_waiting_for_activation_blurred_view)
    protected View mBlurredView;
    @Bind(R.id.screen_sign_up_waiting_for_activation_blurring_view)
    protected BlurringView
            mBlurringView;

    public WaitingForActivationView(Context context) {
        super(context);
        ((WaitingForActivationStackableComponent) DaggerService.get(context)).inject(this);

        // Inflating with this as the root returns this view itself, so binding rootView fills this
        // view's own annotated fields.
        View rootView = View.inflate(context, R.layout.screen_signup_waiting_for_activation, this);
        ButterKnife.bind(rootView);
        // A value of -1 is MATCH_PARENT, so the view fills its parent in both directions.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -1));

        // This call must come after binding, because both fields are still null until
        // ButterKnife.bind has run.
        mBlurringView.setBlurredView(mBlurredView);
    }

    @Override
    public String getViewName() {
        return "signup_completed";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.resetMenu(mToolbar);
    }
}
