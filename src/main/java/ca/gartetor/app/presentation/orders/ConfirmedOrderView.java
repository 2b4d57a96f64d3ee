/*
 * Shows a confirmed order. The constructor injects the presenter, inflates the layout into this
 * frame and binds its views; the owner then calls init with the deal to fill in the business name
 * and logo. On each attach the presenter sets up the toolbar, and the checkout button hands off to
 * the presenter's checkout.
 */
package ca.gartetor.app.presentation.orders;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.orders.stackable.ConfirmedOrderStackableComponent;
import ca.gartetor.app.presentation.util.CircleTransform;

import com.squareup.picasso.Picasso;

public class ConfirmedOrderView extends PresentedFrameLayout<ConfirmedOrderPresenter> {

    @Bind(R.id.screen_confirmed_order_toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.screen_confirmed_order_business)
    protected TextView business;

    @Bind(R.id.screen_confirmed_order_business_logo)
    protected ImageView businessLogo;

    public ConfirmedOrderView(Context context) {
        super(context);
        ((ConfirmedOrderStackableComponent) DaggerService.get(context)).inject(this);
        View view = View.inflate(context, R.layout.screen_confirmed_order, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public String getViewName() {
        return "confirmed_order";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.resetMenu(mToolbar);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.screen_confirmed_order_check_btn)
    protected void onCheckoutClick() {
        presenter.checkout();
    }

    public void init(Deal deal) {
        //business
        business.setText(deal.getBusiness().getName());
        //business logo
        final String logoUrl = deal.getBusiness().getLogoUrl();
        // A null or empty URL hides the logo instead of loading it.
        if (logoUrl != null && !logoUrl.isEmpty()) {
            // getDimension returns pixels as a float and the cast truncates, so a 48dp dimension
            // at density 1.5 gives 72 px for both width and height of the square logo.
            final int size = (int) getContext().getResources().getDimension(R.dimen.business_logo_size);
            Picasso.with(getContext()).load(logoUrl).transform(new CircleTransform()).resize(size, size).centerCrop().into(businessLogo);
        } else {
            businessLogo.setVisibility(View.GONE);
        }
    }
}
