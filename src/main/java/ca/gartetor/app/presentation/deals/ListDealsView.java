/*
 * Screen that shows the deals in two tabs, one ListTabDealsStackable built with false and one with
 * true, and forwards user actions to ListDealsPresenter. The three filter buttons call subFilter,
 * the map button calls mapClick, and every attach to the window reinstalls the toolbar menu. The
 * presenter calls displaySubFilter and hideSubFilter to switch between the tab strip and the
 * filter radio group.
 */
package ca.gartetor.app.presentation.deals;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.custom.TabsView;
import ca.gartetor.app.presentation.deals.list_deals.stackable.ListTabDealsStackable;
import ca.gartetor.app.presentation.deals.stackable.ListDealsStackableComponent;

public class ListDealsView extends TabsView<ListDealsPresenter> {

    @Bind(R.id.screen_list_deals_toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.screen_search_filter)
    public RadioGroup mFilterRadioGroup;

    public ListDealsView(Context context) {
        super(context, new DealsPagerAdapter(context, new ListTabDealsStackable(false), new ListTabDealsStackable(true)));
        // The presenter is injected before the layout is inflated and bound. setViews runs after
        // binding, once the pager and tab layout ids exist in this view.
        DaggerService.<ListDealsStackableComponent>get(context).inject(this);
        View view = inflate(context, R.layout.screen_list_deals, this);
        ButterKnife.bind(view);

        setViews(R.id.screen_list_deals_viewpager, R.id.screen_list_deals_tab_layout);
        setTitles(getResources().getStringArray(R.array.screen_search_deals_tab_titles));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        presenter.resetMenu(mToolbar);
    }

    @OnClick(R.id.screen_search_filter_all)
    protected void onAllFilterClick() {
         // null means no flavour filter; false selects sweet and true savoury.
         presenter.subFilter(null);
    }

    @OnClick(R.id.screen_search_filter_sweet)
    protected void onSweetFilterClick() {
        presenter.subFilter(false);

    }

    @OnClick(R.id.screen_search_filter_savoury)
    protected void onSavouryFilterClick() {
        presenter.subFilter(true);
    }

    @OnClick(R.id.screen_list_deals_map_btn)
    protected void onMapClick() {
        presenter.mapClick();
    }

    public void displaySubFilter() {
        mTabLayout.setVisibility(View.GONE);
        mFilterRadioGroup.setVisibility(View.VISIBLE);
    }

    public void hideSubFilter() {
        mTabLayout.setVisibility(View.VISIBLE);
        mFilterRadioGroup.setVisibility(View.GONE);
    }
}
