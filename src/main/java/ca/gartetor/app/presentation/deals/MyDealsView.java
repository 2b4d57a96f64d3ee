/*
 * My Deals screen: a two-tab pager of active and closed deals, with its layout inflated into the
 * view itself. On every attach the toolbar is handed to the injected MyDealsPresenter, and the
 * new-deal button click is forwarded to it.
 */
package ca.gartetor.app.presentation.deals;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.custom.TabsView;
import ca.gartetor.app.presentation.deals.active_deals.stackable.ActiveDealsStackable;
import ca.gartetor.app.presentation.deals.closed_deals.stackable.ClosedDealsStackable;
import ca.gartetor.app.presentation.deals.stackable.MyDealsStackableComponent;

public class MyDealsView extends TabsView<MyDealsPresenter> {

    @Bind(R.id.screen_my_deals_toolbar)
    protected Toolbar mToolbar;

    public MyDealsView(Context context) {
        super(context, new DealsPagerAdapter(context, new ActiveDealsStackable(), new ClosedDealsStackable()));
        ((MyDealsStackableComponent) DaggerService.<MyDealsStackableComponent>get(context)).inject(this);
        // The pager and tab ids passed to setViews belong to this layout, so it is inflated and
        // bound first.
        View view = inflate(context, R.layout.screen_my_deals, this);
        ButterKnife.bind(view);

        setViews(R.id.screen_my_deals_viewpager, R.id.screen_my_deals_tab_layout);
        setTitles(getResources().getStringArray(R.array.screen_my_deals_tab_titles));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after super, so the base attach work is done before the presenter sets up the
        // toolbar menu.
        presenter.resetMenu(mToolbar);
    }

    @OnClick(R.id.screen_my_deals_new_deal)
    public void onClickNewDeal() {
        presenter.newDealClick();
    }
}
