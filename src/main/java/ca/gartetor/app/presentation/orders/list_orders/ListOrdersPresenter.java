/*
 * Presents one tab of the user's orders, filtered by a single order type, as a paged list.
 * loadData asks the parent presenter's OrderManager for orders at the current offset and merges
 * the result into one list. The view reads that list through getData and redraws after each load.
 * Tapping an order pushes a voucher screen for it.
 */
package ca.gartetor.app.presentation.orders.list_orders;

import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.AbstractLoadablePresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.orders.MyOrdersPresenter;
import ca.gartetor.app.presentation.orders.OrdersAdapter;
import ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackable;
import ca.gartetor.app.utils.TabView;

import java.util.ArrayList;
import java.util.List;

public class ListOrdersPresenter extends AbstractLoadablePresenter<ListOrdersView> implements OrdersAdapter.OrderListener, TabView {

    public final OrderManager mOrderManager;

    private Order.Type mType;

    /**
     * Kept as one instance for the presenter's lifetime: loads clear it and append to it rather
     * than replacing it, so the reference handed out by getData stays current.
     */
    private List<Order> mOrders;

    public ListOrdersPresenter(RootActivityPresenter rootActivityPresenter, MyOrdersPresenter parentPresenter, Order.Type type) {
        super(rootActivityPresenter, parentPresenter);
        mOrderManager = parentPresenter.getOrderManager();
        mType = type;
        mOrders = new ArrayList<>();
        setLoadLimit(8);
    }

    @Override
    public void loadData() {
        // Requests the page that starts at the base class's current offset for this tab's type;
        // the view is refreshed only in the success callback.
        mOrderManager.getOrders(getOffset(), mType, new FindCallback<Order>() {
            @Override
            public void onLoadSuccess(List<Order> listObjects) {
                // A fresh load (offset 0) replaces the current list instead of appending to it
                if (getOffset() == 0) mOrders.clear();
                mOrders.addAll(listObjects);
                // setData runs on the merged list, so a refresh that returns no orders leaves
                // mOrders empty and shows the empty view.
                getView().setData();
                getView().notifyDataSetChanged();
            }
        });
    }

    @Override
    public List getData() {
        return mOrders;
    }

    @Override
    public void onPageSelected(int position) {
        // Records a screen view each time this tab becomes the selected page.
        trackScreen();
    }

    @Override
    public void onClick(Order order) {
        // Opens the voucher screen for the tapped order, passing both its deal and the order
        // itself.
        navigateForward(new VoucherViewStackable(order.getDeal(), order));
    }
}
