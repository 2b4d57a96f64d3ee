/*
 * Describes the retailer login screen for one order: it sets up the screen's Mortar scope and
 * creates its view. configureScope takes the RootActivityComponent stored under the Dagger service
 * name in the parent scope. It builds a RetailerLoginStackableComponent with a Module bound to
 * this instance and registers that component under the same service name in the new scope. The
 * orderId field flows through the Module into the presenter and is what the Parcelable wrapper
 * saves.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginPresenter;
import ca.gartetor.app.presentation.sign_in.login.RetailerLoginView;

import mortar.MortarScope;

public class RetailerLoginStackable implements StackablePath {
  /**
   * Package-private so the Parcelable wrapper in this package can read and set it directly.
   */
  String orderId;

  public RetailerLoginStackable(String orderId) {
    this.orderId = orderId;
  }

  @Override
  public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
    RetailerLoginStackableComponent component =
        DaggerRetailerLoginStackableComponent.builder()
            .rootActivityComponent((RootActivityComponent) parentScope.getService(DaggerService.SERVICE_NAME))
            .module(new Module())
            .build();

    builder.withService(DaggerService.SERVICE_NAME, component);
  }

  @Override
  public RetailerLoginView createView(Context context, ViewGroup container) {
    return new RetailerLoginView(context);
  }

  /**
   * A non-static inner class, so providesPresenter can read the enclosing instance's orderId. It
   * can only be created from an existing RetailerLoginStackable.
   */
  public class Module {
    public RetailerLoginPresenter providesPresenter(
        RootActivityPresenter rootActivityPresenter,
        UserManager userManager,
        OrderManager orderManager) {
      return new RetailerLoginPresenter(rootActivityPresenter, userManager, orderManager, orderId);
    }
  }
}
