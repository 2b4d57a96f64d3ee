/*
 * Map screen for deals: it builds a tabbed pager, inflates its layout into itself and binds the
 * toolbar and an all/sweet/savoury filter. Each filter click and the list click go to the injected
 * MapDealsPresenter. The tab strip and the filter radio group take turns being visible, and
 * displaySubFilter and hideSubFilter swap which one is shown.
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
import ca.gartetor.app.presentation.custom.MapTabsView;
import ca.gartetor.app.presentation.deals.map_deals.stackable.MapTabDealsStackable;
import ca.gartetor.app.presentation.deals.stackable.MapDealsStackableComponent;

public class MapDealsView extends MapTabsView<MapDealsPresenter> {


    @Bind(R.id.screen_map_deals_toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.screen_search_filter)
    public RadioGroup mFilterRadioGroup;

    public MapDealsView(Context context) {
        super(context, new MapDealsPagerAdapter(context, new MapTabDealsStackable(), 2));
        ((MapDealsStackableComponent) DaggerService.<MapDealsStackableComponent>get(context)).inject(this);
        // Inflating with this as the root attaches the layout and returns this view, so
        // ButterKnife binds against the whole screen; the pager and tab ids are resolved only
        // after that.
        View view = View.inflate(context, R.layout.screen_map_deals, this);
        ButterKnife.bind(view);
        setViews(R.id.screen_map_deals_viewpager, R.id.screen_map_deals_tab_layout);
        setTitles(getResources().getStringArray(R.array.screen_search_deals_tab_titles));
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.resetMenu(mToolbar);
    }

    @OnClick(R.id.screen_search_filter_all)
    protected void onAllFilterClick() {
        // null asks for no sub filter, while false and true below select sweet and savoury.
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

    @OnClick(R.id.screen_map_deals_list_btn)
    protected void onListClick() {
        presenter.listClick();
    }

    public void displaySubFilter() {
        mTabLayout.setVisibility(GONE);
        mFilterRadioGroup.setVisibility(VISIBLE);
    }

    public void hideSubFilter() {
        mTabLayout.setVisibility(VISIBLE);
        mFilterRadioGroup.setVisibility(GONE);
    }

}
