/*
 * Describes the welcome-login screen: it sets up the screen's Mortar scope and creates its view.
 * configureScope reads the RootActivityComponent from the parent scope and builds a
 * WelcomeLoginStackableComponent with a fresh Module. It then publishes that component under the
 * Dagger service name in the new scope, where a WelcomeLoginView created in the scope can find it
 * for injection.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import android.content.Context;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_in.login.WelcomeLoginPresenter;
import ca.gartetor.app.presentation.sign_in.login.WelcomeLoginView;

import mortar.MortarScope;

public class WelcomeLoginStackable implements StackablePath {
  @Override
  public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
    WelcomeLoginStackableComponent component =
        DaggerWelcomeLoginStackableComponent.builder()
        .rootActivityComponent((RootActivityComponent) parentScope.getService(DaggerService.SERVICE_NAME))
        .module(new Module())
        .build();

    builder.withService(DaggerService.SERVICE_NAME, component);
  }

  @Override
  public WelcomeLoginView createView(Context context, ViewGroup container) {
    return new WelcomeLoginView(context);
  }

  public class Module {
    public WelcomeLoginPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager) {
      return new WelcomeLoginPresenter(rootActivityPresenter, userManager);
    }
  }
}
