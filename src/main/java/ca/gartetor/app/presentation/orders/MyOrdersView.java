/*
 * Shows the user's orders as two tabs, pending then closed, each page built from a
 * ListOrdersStackable of that order type. The toolbar is handed to the presenter on every attach.
 */
package ca.gartetor.app.presentation.orders;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.custom.TabsView;
import ca.gartetor.app.presentation.orders.list_orders.stackable.ListOrdersStackable;
import ca.gartetor.app.presentation.orders.stackable.MyOrdersStackableComponent;

public class MyOrdersView extends TabsView<MyOrdersPresenter> {

    @Bind(R.id.screen_my_orders_toolbar)
    protected Toolbar mToolbar;

    public MyOrdersView(Context context) {
        super(context, new OrdersPagerAdapter(context,
                new ListOrdersStackable(Order.Type.PENDING),
                new ListOrdersStackable(Order.Type.CLOSED))
        );
        ((MyOrdersStackableComponent) DaggerService.get(context)).inject(this);
        View view = View.inflate(context, R.layout.screen_my_orders, this);
        ButterKnife.bind(this, view);
        // Runs after inflation because the pager and tab layout ids only exist once the layout is
        // inside this view. The tab titles come from a string array, while the pages are pending
        // first, then closed.
        setViews(R.id.screen_my_orders_viewpager, R.id.screen_my_orders_tab_layout);
        setTitles(getResources().getStringArray(R.array.screen_my_orders_tab_titles));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.resetMenu(mToolbar);
    }
}
