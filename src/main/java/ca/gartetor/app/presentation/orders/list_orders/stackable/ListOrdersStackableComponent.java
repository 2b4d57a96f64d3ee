package ca.gartetor.app.presentation.orders.list_orders.stackable;

import ca.gartetor.app.presentation.orders.list_orders.ListOrdersView;

/**
 * Injects the presenter into ListOrdersView; DaggerListOrdersStackableComponent implements it, and
 * the view calls it from its constructor.
 */
public interface ListOrdersStackableComponent {
    void inject(ListOrdersView view);
}
