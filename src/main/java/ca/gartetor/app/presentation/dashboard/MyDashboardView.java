/*
 * Dashboard screen view that shows tabs for totals and per-day figures. The constructor builds the
 * pager adapter and gets the presenter through the component in the context's scope. It then
 * inflates the layout and binds the toolbar, and links the pager and tab layout to their ids. Tab
 * titles come from a string array. When the view is attached, the presenter puts its menu on this
 * screen's toolbar.
 */
package ca.gartetor.app.presentation.dashboard;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.custom.TabsView;
import ca.gartetor.app.presentation.dashboard.per_day.stackable.DashboardPerDayStackable;
import ca.gartetor.app.presentation.dashboard.stackable.MyDashboardStackableComponent;
import ca.gartetor.app.presentation.dashboard.total.stackable.DashboardTotalStackable;

public class MyDashboardView extends TabsView<MyDashboardPresenter> {

    @Bind(R.id.screen_my_dashboard_toolbar)
    protected Toolbar mToolbar;

    public MyDashboardView(final Context context) {
        // The order of the paths sets the page order: the total page first, then the per-day page,
        // so the tab titles array must follow the same order.
        super(context, new MyDashboardPagerAdapter(context,
                new DashboardTotalStackable(), new DashboardPerDayStackable()));
        ((MyDashboardStackableComponent) DaggerService.get(context)).inject(this);
        View view = inflate(context, R.layout.screen_my_dashboard, this);
        ButterKnife.bind(view);
        // Runs after inflation, because the pager and tab layout ids are looked up in the inflated
        // layout.
        super.setViews(R.id.screen_my_dashboard_viewpager, R.id.screen_my_dashboard_tab_layout);
        setTitles(getResources().getStringArray(R.array.screen_my_dashboard_tab_titles));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needs mToolbar, which ButterKnife binds in the constructor, so the toolbar is in place
        // by the time the view is attached.
        presenter.resetMenu(mToolbar);
    }

}
