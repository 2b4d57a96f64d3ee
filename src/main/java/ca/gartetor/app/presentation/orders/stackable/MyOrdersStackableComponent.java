/*
 * Child component contract: everything RootActivityDependencies exposes, plus MyOrdersView
 * injection and direct access to the screen's presenter.
 */
package ca.gartetor.app.presentation.orders.stackable;

import ca.gartetor.app.RootActivityDependencies;
import ca.gartetor.app.presentation.orders.MyOrdersPresenter;
import ca.gartetor.app.presentation.orders.MyOrdersView;

public interface MyOrdersStackableComponent extends RootActivityDependencies {
  void inject(MyOrdersView view);

  MyOrdersPresenter myOrdersPresenter();
}
