/*
 * Defines the customer login screen as a stackable path. When its scope is set up, it builds a
 * component from the parent root activity component and registers it as the scope's Dagger
 * service. The view that createView returns later reads that service to inject its presenter.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginPresenter;
import ca.gartetor.app.presentation.sign_in.login.CustomerLoginView;

import mortar.MortarScope;

public class CustomerLoginStackable implements StackablePath {

  @Override
  public void configureScope(MortarScope.Builder scopeBuilder, MortarScope mortarScope) {
    // The parent component is found under the Dagger service name in the enclosing Mortar scope,
    // so that scope must already have registered a root activity component.
    CustomerLoginStackableComponent component = DaggerCustomerLoginStackableComponent
        .builder()
            .rootActivityComponent((RootActivityComponent) mortarScope.getService(DaggerService.SERVICE_NAME))
            .module(new Module())
            .build();

    // Registering the component under the same service name lets the view's constructor find it
    // through DaggerService.get(context).
    scopeBuilder.withService(DaggerService.SERVICE_NAME, component);
  }

  @Override
  public CustomerLoginView createView(Context context, ViewGroup container) {
    return new CustomerLoginView(context);
  }

  /**
   * This is an inner, non-static class, so each instance is tied to its enclosing path;
   * providesPresenter creates a new presenter on each call.
   */
  public class Module {
    public CustomerLoginPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager) {
      return new CustomerLoginPresenter(rootActivityPresenter, userManager);
    }
  }
}
